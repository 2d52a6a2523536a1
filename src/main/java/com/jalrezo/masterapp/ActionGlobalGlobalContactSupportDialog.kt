/*
 * Hands the contact-support action to the navigation component, putting subject into a new Bundle
 * under the key "subject"; a null subject is stored as a null string.
 */
package com.jalrezo.masterapp

import android.os.Bundle
import androidx.navigation.NavDirections

/** Safe Args action of the main graph's global action to the contact-support sheet, with the ticket's subject (or none). */
data class ActionGlobalGlobalContactSupportDialog(val subject: String?) : NavDirections {
    override val actionId: Int = R.id.action_global_globalContactSupportDialog

    override val arguments: Bundle
        get() = Bundle().apply { putString("subject", subject) }
}
