/*
 * Wraps a Firebase user; toString prints it labelled as Success.
 */
package app.auth

import com.google.firebase.auth.FirebaseUser

data class UserSuccess(val user: FirebaseUser) {
  override fun toString(): String = "Success(user=$user)"
}
