/*
 * Carries the image Uri that UploadAvatarUseCase reads for an avatar upload.
 */
package app.auth

import android.net.Uri

data class AvatarParams(
    val avatarUri: Uri,
)
