/*
 * Carries the text field's current text, which the reducer stores as the password.
 */
package app.password

import app.state2.Event

data class UpdatePassword(val password: String) : Event
