/*
 * Carries an avatar Uri, which may be null, as a UiUpdate.
 */
package app.settings

import android.net.Uri

data class UpdateAvatarUri(val uri: Uri?) : UiUpdate()
