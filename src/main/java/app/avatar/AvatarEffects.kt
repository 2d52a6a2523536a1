package app.avatar

/** Saving with no picture: nothing to upload, the page closes. */
object AvatarMissing

/** The picture is the account's current avatar on the backend: nothing to upload, the page closes. */
object DecryptContinuation
