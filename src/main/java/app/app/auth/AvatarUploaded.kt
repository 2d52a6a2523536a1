package app.auth

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** The avatar upload's success (UploadAvatarUseCase's result data). */
object AvatarUploaded

/** The picture behind this content Uri, decoded; null when it cannot be read. */
fun Uri.toBitmap(context: Context): Bitmap? = context.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it) }
