/*
 * Login result that wraps the signed-in FirebaseUser and prints as LoginSuccess(user=...).
 */
package app.login

import com.google.firebase.auth.FirebaseUser

data class LoginSuccessResult(val user: FirebaseUser) : LoginResult() {
    override fun toString(): String = "LoginSuccess(user=$user)"
}
