/*
 * Navigation action from the settings screen to the contact-support dialog; its bundle always
 * carries a null subject.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class ContactSupportAction : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_contactSupportDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The "subject" key is present in the bundle, but its value is null.
            result.putString("subject", null)
            return result
        }

    /**
     * The class has no state, so any two instances are equal and they share hash code 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactSupportAction) return false
        return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = "ActionSettingsFragmentToContactSupportDialog(subject=null)"
}
