/*
 * Three lowercase constants, so name() yields exactly email, google or apple.
 */
package app.account

/** How the user signed in; stored by name as the login type. */
enum class DisplayOption {
    email,
    google,
    apple,
}
