/*
 * Captures everything a snackbar needs at construction time, so running it later builds and shows
 * one without reading any other state.
 */
package app.di

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.jalrezo.masterapp.MainActivity

/**
 * Shows a snackbar with one action on the main activity (on [view], or the activity's root when
 * null); long when [long] is set. Posted to the UI thread by its callers.
 */
class CollectorWrapper(
    private val view: View?,
    private val activity: MainActivity,
    private val message: String,
    private val long: Boolean,
    private val action: () -> Any,
    private val actionText: String,
) : Runnable {
    override fun run() {
        // Snackbar.make searches upward from the given view for a CoordinatorLayout or the window
        // content to attach to. The action's return value is ignored, and tapping the action also
        // dismisses the snackbar.
        Snackbar.make(view ?: activity.mainBinding.coordinatorLayout, message, if (long) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT)
            .setAction(actionText) { action() }
            .show()
    }
}
