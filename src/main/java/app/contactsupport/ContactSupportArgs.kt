/*
 * Typed navigation arguments for contact support, rebuilt from a Bundle by fromBundle.
 */
package app.contactsupport

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContactSupportArgs(
    val subject: String?
) : NavArgs {

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): ContactSupportArgs {
            val subject: String?
            bundle.classLoader = ContactSupportArgs::class.java.getClassLoader()
            // An absent "subject" key and a stored null both give a null subject, so a missing
            // argument never throws.
            if (bundle.containsKey("subject")) {
                subject = bundle.getString("subject")
            } else {
                subject = null
            }
            return ContactSupportArgs(subject)
        }
    }

    override fun toString(): String = "ContactSupportFragmentArgs(subject=" + subject + ")"
}
