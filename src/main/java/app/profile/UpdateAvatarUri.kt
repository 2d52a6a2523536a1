/*
 * Event carrying a new avatar URI; null clears the avatar in ProfileState.
 */
package app.profile

import android.net.Uri

data class UpdateAvatarUri(val avatarUri: Uri?) : SettingsEvent()
