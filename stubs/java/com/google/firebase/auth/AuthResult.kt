// Stand-in for Firebase Authentication's sign-in result (not served): the signed-in user.
package com.google.firebase.auth

class AuthResult(val user: FirebaseUser?, val credential: AuthCredential? = null)
