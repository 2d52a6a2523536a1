/*
 * Acts as a mutable property reference bound to a receiver. Depending on kind, get() returns a
 * focus controller's active node, an owner view's Compose layout direction, or, for any other
 * kind, a MutableState's value.
 */
package ui.focus

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.MutablePropertyReference0Impl
import platform.OwnerView

/** Mutable property reference whose value is chosen by [kind]. */
class ReceiverPropertyGetter(
    flags: Int,
    @JvmField val kind: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String
) : MutablePropertyReference0Impl(boundReceiver, owner, name, signature, flags) {

    override fun get(): Any? {
        when (kind) {
            0 -> return (receiver as FocusController).activeNode
            1 -> return (receiver as OwnerView).composeLayoutDirection
            else -> return (receiver as MutableState<*>).value
        }
    }
}
