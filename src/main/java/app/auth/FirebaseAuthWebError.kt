/*
 * Wraps a FirebaseAuthWebException as a UserResult sign-in outcome.
 */
package app.auth

import com.google.firebase.auth.FirebaseAuthWebException

data class FirebaseAuthWebError(
    val exception: FirebaseAuthWebException
) : UserResult()
