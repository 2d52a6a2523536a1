@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.account

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/** Account flow step asking for the password of [email]. */
@Serializable(with = PasswordNavigationSerializer::class)
data class PasswordNavigation(val isRegistering: Boolean, val email: String) : AccountDestination() {

    // Used by the serializer; both fields must have been decoded.
    internal constructor(email: String?, seen: Int, isRegistering: Boolean) :
        this(isRegistering, requireDecoded(seen, email))

    /**
     * The printed name is Password instead of the class name.
     */
    override fun toString(): String = "Password(isRegistering=$isRegistering, email=$email)"
}

private fun requireDecoded(seen: Int, email: String?): String {
    // Both bits must be set: a mask of 1 or 2 and 3 does not give 3, so the missing field is
    // reported against the descriptor.
    if (3 != (seen and 3)) {
        throwMissingFieldException(seen, 3, PasswordNavigationSerializer.descriptor)
    }
    // The cast cannot fail here, because bit 1 being set means the email was decoded as a non-null
    // string.
    return email as String
}
