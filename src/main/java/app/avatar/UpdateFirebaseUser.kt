package app.avatar

/**
 * Carries a nullable user into the settings flow unchanged.
 */
data class UpdateFirebaseUser(val firebaseUser: S8.i_2?) : SettingsFlowAdapter()
