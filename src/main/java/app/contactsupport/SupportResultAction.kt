package app.contactsupport

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.support.ContactSupportFragment
import utils.ToastUtils

/**
 * Runs when a support request settles, and kind picks the reaction. Kind 0 shows the success toast
 * and dismisses the fragment. Kind 1 shows the error toast and leaves the fragment open. Any other
 * kind only dismisses.
 */
class SupportResultAction(
    val fragment: ContactSupportFragment,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                ToastUtils.show(
                    context = fragment,
                    message = fragment.getString(R.string.contact_support_success)
                )
                fragment.dismiss()
            }
            1 -> {
                ToastUtils.show(
                    context = fragment,
                    message = fragment.getString(R.string.contact_support_error)
                )
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
