// Stand-in for Firebase Authentication's signed-in user (not served): the id, e-mail and name a test sets.
package com.google.firebase.auth

open class FirebaseUser(val uid: String, val email: String? = null, val displayName: String? = null)
