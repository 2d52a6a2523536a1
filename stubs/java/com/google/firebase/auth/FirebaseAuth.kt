// Stand-in for Firebase Authentication (not served): one sign-in per Firebase project name, holding the
// signed-in user a test or the start command sets. Nobody is signed in until then; the provider sign-ins
// (Google credential, Apple web flow) are refused, as no sign-in service runs here.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor(val projectName: String) {
    var currentUser: FirebaseUser? = null

    /** A provider sign-in still running in the browser: none here. */
    val pendingAuthResult: Task<AuthResult>? = null

    fun signOut() {
        currentUser = null
    }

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
        fun getInstance(projectName: String): FirebaseAuth = instances.getOrPut(projectName) { FirebaseAuth(projectName) }
    }
}
