// Stand-in for Firebase Authentication (not served): one sign-in per Firebase project name, holding the
// signed-in user a test or the start command sets. Nobody is signed in until then; the provider sign-ins
// (Google credential, Apple web flow) are refused, as no sign-in service runs here. E-mail accounts are kept
// in memory: create, sign in with the right password; a wrong password or an unknown mail fails as Firebase does.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseAuth private constructor(val projectName: String) {
    var currentUser: FirebaseUser? = null

    /** A provider sign-in still running in the browser: none here. */
    val pendingAuthResult: Task<AuthResult>? = null

    fun signOut() {
        currentUser = null
    }

    /** The e-mail accounts of this project: mail -> (password, user). */
    internal val accounts = HashMap<String, Pair<String, FirebaseUser>>()

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(accounts) {
        if (email in accounts) return Tasks.forException(FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."))
        val user = FirebaseUser("uid-" + (accounts.size + 1) + "-" + email.hashCode().toUInt(), email, null, this)
        accounts[email] = password to user
        currentUser = user
        Tasks.forResult(AuthResult(user))
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(accounts) {
        val account = accounts[email] ?: return Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))
        if (account.first != password) return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."))
        currentUser = account.second
        Tasks.forResult(AuthResult(account.second))
    }

    /** The reset mail of a known account: answered sent (nothing is mailed). */
    fun sendPasswordResetEmail(email: String): Task<Void?> =
        if (email in accounts) Tasks.forResult(null)
        else Tasks.forException(FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))

    /** The Google credential sign-in: refused. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "no sign-in service in the stand-in"))

    /** The web-flow sign-in (Sign in with Apple): refused. */
    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> =
        Tasks.forException(FirebaseAuthWebException("ERROR_WEB_INTERNAL_ERROR", "no sign-in service in the stand-in"))

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        @JvmStatic
        @Synchronized
        fun getInstance(app: FirebaseApp): FirebaseAuth = instances.getOrPut(app.name) { FirebaseAuth(app.name) }

        /** Forgets every sign-in and e-mail account: a test starts with nobody signed in. */
        @Synchronized
        fun reset() = instances.clear()
    }
}
