/*
 * Keeps the last focus status it received and calls onChange only when a new status differs from
 * it, so repeated equal updates are dropped.
 */
package ui.focus

import modifier.BaseNode

class FocusStateNode : BaseNode(), FocusTargetListener {
    @JvmField var onChange: ((FocusStatus) -> Unit)? = null

    @JvmField var focusState: FocusStatus? = null

    override fun onFocusStateChanged(focusState: FocusStatus) {
        if (this.focusState != focusState) {
            this.focusState = focusState
            // onChange must be set before the first differing status arrives; if it is null, !!
            // throws NullPointerException.
            onChange!!(focusState)
        }
    }
}
