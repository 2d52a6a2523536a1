package app.auth

import user.AuthStateHolder

data class UserSuccess(val user: AuthStateHolder) : ComposableSingletons() {
  /**
   * Prints as Success rather than the class name.
   */
  override fun toString(): String = "Success(user=$user)"
}
