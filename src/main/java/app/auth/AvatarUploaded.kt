/*
 * Declares the upload success marker and a helper that opens a Uri's content stream, decodes it
 * and closes it.
 */
package app.auth

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.FileNotFoundException

/** The avatar upload's success (UploadAvatarUseCase's result data). */
object AvatarUploaded

/** The picture behind this content Uri, decoded; null when it cannot be read. */
fun Uri.toBitmap(context: Context): Bitmap? = try {
    // openInputStream can return null and decodeStream returns null for undecodable data; both end
    // as null.
    context.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it) }
} catch (e: FileNotFoundException) {
    // A missing or unreadable stream also gives null rather than throwing.
    null
} catch (e: SecurityException) {
    null
}
