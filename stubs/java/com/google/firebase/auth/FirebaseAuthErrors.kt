// Stand-in for Firebase Authentication's error subclasses (not served): the web-flow error and the
// credential, user and collision errors of a credential sign-in.
package com.google.firebase.auth

class FirebaseAuthWebException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthUserCollisionException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
