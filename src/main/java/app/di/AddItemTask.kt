/*
 * Registers a ViewSession on the activity under a key: the given view name, or the activity's
 * current view name when that is null. If that key's list already holds a session with the same
 * tag, the run stops and nothing is added. Otherwise the new session is shown at once only when it
 * targets the current view or no view name was given. It is then appended to the key's list, which
 * is created when the key is absent.
 */
package app.di

import com.jalrezo.masterapp.MainActivity
import viewsession.ViewSession

class AddItemTask(
    private val viewName: String?,
    private val activity: MainActivity,
    private val tag: String,
    private val enabled: Boolean,
    private val action: (() -> Any?)?,
    private val label: String?
) : Runnable {
    override fun run() {
        val str = viewName ?: activity.currentViewName
        val arrayList = activity.viewSessions[str]
        if (arrayList != null && arrayList.isNotEmpty()) {
            // A session with the same tag is already registered for this view
            if (arrayList.any { it.tag == tag }) {
                return
            }
        }
        val str2 = viewName
        val str3 = activity.currentViewName
        val key = str2 ?: str3
        ViewSession(
            key,
            activity,
            tag,
            enabled,
            action,
            label
        ).also { viewSession ->
            if (activity.currentViewName == viewName || viewName == null) {
                viewSession.shown = true
                activity.showSession(viewSession)
            }
            if (activity.viewSessions.containsKey(key)) {
                val arrayList2 = activity.viewSessions[key]
                arrayList2?.add(viewSession)
            } else {
                activity.viewSessions[key] = mutableListOf(viewSession)
            }
        }
    }
}
