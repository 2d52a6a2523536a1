/*
 * Event carrying the current user, or null when none, which the reducer stores in currentUser.
 */
package app.settings

data class UpdateCurrentUser(val user: AuthStateHolder?) : UiUpdate()
