/*
 * Event that replaces only the Firebase environment in the settings state.
 */
package app.settings.sync

import com.jalrezo.masterapp.firebase.FirebaseEnvironment

data class UpdateFirebaseEnvironment(
    val firebaseEnvironment: FirebaseEnvironment
): SettingsEvent()
