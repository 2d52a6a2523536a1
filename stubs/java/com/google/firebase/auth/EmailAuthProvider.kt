// Stand-in for Firebase Authentication's e-mail provider (not served): the credential of a mail and password.
package com.google.firebase.auth

class EmailAuthCredential(val email: String, val password: String) : AuthCredential("password", null)

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = EmailAuthCredential(email, password)
}
