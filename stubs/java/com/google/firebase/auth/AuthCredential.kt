// Stand-in for Firebase Authentication's credential (not served): the provider and its token.
package com.google.firebase.auth

open class AuthCredential(val provider: String, val idToken: String?)
