/*
 * A function object whose behavior depends on kind, with five untyped references read differently
 * per kind. Kinds 0 and 1 take identical steps: they cast owner to BaseFragment and navigate to a
 * global info sheet built from the title, description, link and an optional error code. Any other
 * kind treats all five references as Compose MutableStates and writes whether the form is valid
 * into owner. A reference that does not match its kind makes the cast throw ClassCastException.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.jalrezo.masterapp.ActionGlobalInfoSheet
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import com.jalrezo.masterapp.extensions.isValidEmail
import com.jalrezo.masterapp.extensions.navigate

class PopupActionLambda(
    val owner: Any?,
    val errorCodeRef: Any?,
    val titleRef: Any?,
    val descriptionRef: Any?,
    val linkRef: Any?,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        val bound = kind
        when (bound) {
            0 -> {
                val handle = owner as BaseFragment<*, *>
                // A fragment with no context is not attached, so the tap is ignored instead of
                // navigating.
                if (handle.context != null) {
                    // A null code gives an info sheet with code 0. A code such as 42 gives a
                    // custom sheet carrying 42.
                    val ref = errorCodeRef as Int?
                    val dialogType = if (ref == null) InfoBottomSheetType.info else InfoBottomSheetType.custom
                    val titleValue = titleRef as String
                    val descriptionValue = descriptionRef as String
                    val learnMoreLabel = handle.getString(R.string.learn_more)
                    val codeValue = ref ?: 0
                    val deviceModel = DeviceType.SMARTREF1
                    val linkValue = linkRef as String
                    val navDirections = ActionGlobalInfoSheet(
                        titleValue, dialogType, descriptionValue, learnMoreLabel, codeValue, deviceModel, linkValue
                    )
                    handle.navigate(navDirections)
                }
            }
            // Takes the same steps as kind 0.
            1 -> {
                val handle = owner as BaseFragment<*, *>
                if (handle.context != null) {
                    val ref = errorCodeRef as Int?
                    val dialogType = if (ref == null) InfoBottomSheetType.info else InfoBottomSheetType.custom
                    val titleValue = titleRef as String
                    val descriptionValue = descriptionRef as String
                    val learnMoreLabel = handle.getString(R.string.learn_more)
                    val codeValue = ref ?: 0
                    val deviceModel = DeviceType.SMARTREF1
                    val linkValue = linkRef as String
                    val navDirections = ActionGlobalInfoSheet(
                        titleValue, dialogType, descriptionValue, learnMoreLabel, codeValue, deviceModel, linkValue
                    )
                    handle.navigate(navDirections)
                }
            }
            else -> {
                // Owner is the state that receives the validity flag.
                val handle  = owner as MutableState<Boolean>
                val emailChecker = errorCodeRef as MutableState<String?>
                val nameField = titleRef as MutableState<String?>
                val addressField = descriptionRef as MutableState<String?>
                val phoneField = linkRef as MutableState<String?>
                val email = emailChecker.value
                // For example, a valid email with name "A", address "" and phone "1" yields false
                // because the address is empty.
                val formIsValid = email != null && email.isValidEmail() &&
                    !nameField.value.isNullOrEmpty() &&
                    !addressField.value.isNullOrEmpty() &&
                    !phoneField.value.isNullOrEmpty()
                handle.value = formIsValid
            }
        }
    }
}
