/*
 * Holds the display name that AccountUseCase kind 1 applies.
 */
package app.auth

data class NameParams(
  val name: String,
)
