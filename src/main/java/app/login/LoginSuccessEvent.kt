/*
 * Login event that carries the signed-in FirebaseUser; reduceEvent leaves the state unchanged.
 */
package app.login

import com.google.firebase.auth.FirebaseUser

data class LoginSuccessEvent(val user: FirebaseUser) : LoginEvent() {
    override fun toString(): String = "LoginSuccess(user=$user)"
}
