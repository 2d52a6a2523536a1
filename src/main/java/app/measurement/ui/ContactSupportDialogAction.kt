/*
 * Navigation directions from the measure root screen to the contact-support dialog, with a
 * "subject" string argument. The subject is fixed at null here, so every instance puts the same
 * null into its Bundle, equals every other instance and hashes to 0.
 */
package app.measurement.ui

import androidx.navigation.NavDirections
import android.os.Bundle
import com.jalrezo.masterapp.R

public class ContactSupportDialogAction : NavDirections {

    private val subject: String? = null

    override val actionId: Int = R.id.action_measureRootFragment_to_contactSupportDialog

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("subject", this.subject)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContactSupportDialogAction) {
            return false
        }
        return subject == other.subject
    }

    override fun hashCode(): Int = subject?.hashCode() ?: 0

    override fun toString(): String = "ActionMeasureRootFragmentToContactSupportDialog(subject=$subject)"
}
