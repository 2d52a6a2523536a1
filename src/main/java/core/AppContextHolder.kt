/*
 * Reads the application context from MasterApp, once as a nullable value and once as a value whose
 * read fails before startup.
 */
package core

import android.content.Context
import com.jalrezo.masterapp.MasterApp

/** The application context for code without one of its own (logging guards); null before the app starts. */
object AppContextHolder {
    val context: Context?
        get() = try { MasterApp.appContext } catch (_: UninitializedPropertyAccessException) { null }

    /** The application context (the support request's log and image files go to its folders). */
    fun getAppContext(): Context = MasterApp.appContext
}
