package app.auth

/** A sign-in whose user differs from the one whose data is stored here (the different-user alert). */
data object AccountChanged

/** The account already has the most devices its plan allows (the too-many-devices dialog). */
data object DeviceLimitReached

/** The device check-in failed. */
data object DeviceNotRegistered

/** The device check-in never started. */
data object RegistrationNotStarted
