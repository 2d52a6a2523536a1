/*
 * Holds the Firebase credential that a sign-in request is made with.
 */
package app.auth

import com.google.firebase.auth.AuthCredential

data class SignInParams(
    val authCredential: AuthCredential
)
