// Stand-in for Firebase Authentication's error (not served): an error code and message, e.g. a revoked sign-in.
package com.google.firebase.auth

open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
