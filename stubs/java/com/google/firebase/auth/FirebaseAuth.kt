// Stand-in for Firebase Authentication (not served): one sign-in per Firebase project name, holding the
// signed-in user a test or the start command sets. Nobody is signed in until then.
package com.google.firebase.auth

class FirebaseAuth private constructor(val projectName: String) {
    var currentUser: FirebaseUser? = null

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        @JvmStatic
        @Synchronized
        fun getInstance(projectName: String): FirebaseAuth = instances.getOrPut(projectName) { FirebaseAuth(projectName) }
    }
}
