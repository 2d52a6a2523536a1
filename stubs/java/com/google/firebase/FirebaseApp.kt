// Stand-in for com.google.firebase.FirebaseApp (not served): a Firebase project by its name, as the
// sign-in and storage getters take it.
package com.google.firebase

class FirebaseApp private constructor(val name: String) {
    companion object {
        private val instances = HashMap<String, FirebaseApp>()

        @JvmStatic
        @Synchronized
        fun getInstance(name: String): FirebaseApp = instances.getOrPut(name) { FirebaseApp(name) }
    }
}
