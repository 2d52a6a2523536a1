/*
 * Event holding the typed name; reduceEvent stores it until onNameSaved submits it.
 */
package app.profile

data class UpdateName(val name: String) : SettingsEvent()
