/*
 * Holds mutable focus properties for one node: whether it can focus, a target for each direction,
 * and enter and exit handlers. The interface methods only read or overwrite these fields. The
 * fields start as false and null until they are set.
 */
package ui.focus

import handlers.FocusTransitionLambda
import kotlin.jvm.internal.Lambda

class FocusPropertyHolder : FocusPropertiesSource {
    @JvmField var canFocus: Boolean = false
    @JvmField var next: FocusTargetRef? = null
    @JvmField var previous: FocusTargetRef? = null
    @JvmField var up: FocusTargetRef? = null
    @JvmField var down: FocusTargetRef? = null
    @JvmField var left: FocusTargetRef? = null
    @JvmField var right: FocusTargetRef? = null
    @JvmField var start: FocusTargetRef? = null
    @JvmField var end: FocusTargetRef? = null
    /**
     * Stored with the general Lambda type, although the setters accept FocusTransitionLambda.
     */
    @JvmField var onEnter: Lambda<*>? = null
    @JvmField var onExit: Lambda<*>? = null

    override fun getCanFocus(): Boolean {
        return canFocus
    }

    override fun setOnEnter(onEnter: FocusTransitionLambda) {
        this.onEnter = onEnter
    }

    override fun setOnExit(onExit: FocusTransitionLambda) {
        this.onExit = onExit
    }

    override fun setCanFocus(canFocus: Boolean) {
        this.canFocus = canFocus
    }
}
