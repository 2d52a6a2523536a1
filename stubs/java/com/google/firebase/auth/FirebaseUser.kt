// Stand-in for Firebase Authentication's signed-in user (not served): the id, e-mail and name a test sets,
// and an id token made from the id (answered at once). An e-mail account's user (made by the FirebaseAuth
// stand-in) can re-authenticate with its password, change name and password, and be deleted.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class FirebaseUser(val uid: String, email: String? = null, displayName: String? = null, private val auth: FirebaseAuth? = null) {
    val providerId: String = "firebase"
    var email: String? = email
        private set
    var displayName: String? = displayName
        private set

    open fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult("stand-in-token-$uid"))

    private fun account() = auth?.accounts?.get(email)?.takeIf { it.second === this }

    fun reauthenticate(credential: AuthCredential): Task<Void?> {
        val account = account()
        if (credential is EmailAuthCredential && (account == null || account.first != credential.password))
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."))
        return Tasks.forResult(null)
    }

    /** The web-flow re-authentication (Sign in with Apple): refused, as the sign-in itself. */
    fun startActivityForReauthenticateWithProvider(activity: android.app.Activity, provider: OAuthProvider): Task<AuthResult> =
        Tasks.forException(FirebaseAuthWebException("ERROR_WEB_INTERNAL_ERROR", "no sign-in service in the stand-in"))

    fun updateProfile(request: UserProfileChangeRequest): Task<Void?> {
        request.displayName?.let { displayName = it }
        return Tasks.forResult(null)
    }

    fun updatePassword(password: String): Task<Void?> {
        val email = email
        if (auth != null && email != null && account() != null) synchronized(auth.accounts) { auth.accounts[email] = password to this }
        return Tasks.forResult(null)
    }

    /** The new address becomes the account's once confirmed: here at once. */
    fun verifyBeforeUpdateEmail(newEmail: String): Task<Void?> {
        val old = email
        if (auth != null && old != null) synchronized(auth.accounts) { auth.accounts.remove(old)?.let { auth.accounts[newEmail] = it } }
        email = newEmail
        return Tasks.forResult(null)
    }

    fun delete(): Task<Void?> {
        if (auth != null) synchronized(auth.accounts) { email?.let { if (account() != null) auth.accounts.remove(it) } }
        if (auth?.currentUser === this) auth.signOut()
        return Tasks.forResult(null)
    }
}
