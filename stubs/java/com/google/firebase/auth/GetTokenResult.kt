// Stand-in for Firebase Authentication's id-token result (not served): the token string.
package com.google.firebase.auth

class GetTokenResult(val token: String?)
