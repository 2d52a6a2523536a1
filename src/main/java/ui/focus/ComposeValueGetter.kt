/*
 * Acts as a read-only property reference bound to a receiver. get() picks what to read by kind:
 * the current state of a focus controller's root node, the value of a Compose State, or, for any
 * other kind, the receiver's simple class name.
 */
package ui.focus

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

/** Read-only property reference whose value is chosen by [kind]. */
class ComposeValueGetter(
    flags: Int,
    @JvmField val kind: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String
) : PropertyReference0Impl(boundReceiver, owner, name, signature, flags) {

    override fun get(): Any? {
        when (kind) {
            0 -> return (receiver as FocusController).rootNode.currentState()
            1 -> return (receiver as State<*>).value
            2 -> return (receiver as State<*>).value
            3 -> return (receiver as State<*>).value
            4 -> return (receiver as State<*>).value
            else -> return receiver!!.javaClass.simpleName
        }
    }
}
