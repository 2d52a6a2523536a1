/*
 * Event that reduceEvent turns into user, name, e-mail and an avatar URI derived from the cloud
 * environment.
 */
package app.profile

import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.google.firebase.auth.FirebaseUser

data class UpdateFromFirebaseUser(
    val firebaseUser: FirebaseUser,
    val cloudEnvironment: CloudEnvironment
) : SettingsEvent()
