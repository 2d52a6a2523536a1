/*
 * Scales an image down to at most 1024 pixels on its longer side, writes it as a JPEG to a
 * temporary cache file and uploads it as multipart form data, but only while a Firebase user is
 * signed in. execute wraps this private upload step in a flow. The flow emits Loading first, then
 * either AvatarUploaded or an Error built from whatever exception the step threw.
 */
package app.auth

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.graphics.scale
import app.continuation.FlowUseCase
import app.errors.toErrorMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.settings3.SettingsRepository
import app.resource.AccountDeleteState
import app.api.ApiService
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min

class UploadAvatarUseCase(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val dataStoreRepository: SettingsRepository,
    private val avatarRepository: ApiService
) : FlowUseCase<AvatarParams, AccountDeleteState>(dispatcher) {

    /**
     * Every failure, from a missing user to a failed upload, is thrown so that execute can turn it
     * into Error.
     */
    private suspend fun uploadAvatar(uri: Uri, context: Context) {
        // Uses the auth instance of the current Firebase environment; only the presence of a user
        // is checked.
        val firebaseAuth = dataStoreRepository.firebaseEnvironmentFlow.first().firebaseAuth
        // Check if user is authorized first
        firebaseAuth.currentUser ?: throw Exception("User is null")

        val bitmap = uri.toBitmap(context) ?: throw Exception("Bitmap is null")

        val width = bitmap.width
        val height = bitmap.height
        // Float division keeps the ratio exact; integer division would turn 1000x2000 into 0.
        val aspectRatio = bitmap.width.toFloat() / bitmap.height

        // Landscape
        val newWidth: Int
        val newHeight: Int
        // Example: 3000x2000 gives ratio 1.5, width 1024 and height 1024/1.5 = 682 after
        // truncation. 1000x2000 gives height 1024 and width 512. Square images take the else
        // branch, and min() never enlarges smaller images.
        if (aspectRatio > 1) {
            newWidth = min(1024, width)
            newHeight = (newWidth / aspectRatio).toInt()
        } else {
            newHeight = min(1024, height)
            newWidth = (newHeight * aspectRatio).toInt()
        }


        val bitmapResized = bitmap.scale(newWidth, newHeight)

        // The temp file sits in the app cache directory and is the source the request body streams
        // from.
        val file = File.createTempFile("avatar_", ".jpg", context.cacheDir)

        // use closes the stream after compressing at JPEG quality 100.
        FileOutputStream(file).use { out ->
            bitmapResized.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }

        // Sends a single form part named image, with file name image.jpg.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "image",
                "image.jpg",
                file.asRequestBody("image/jpg".toMediaTypeOrNull())
            )
            .build()

        // Upload image
        val result = avatarRepository.uploadImage(body)
        // Check result
        val error = result.exceptionOrNull()
        // A failed Result is rethrown; a successful one simply returns.
        error?.let { e ->
            throw e
        } ?: run {
            return
        }
    }

    override fun execute(parameters: AvatarParams): Flow<AccountDeleteState> = flow {
        // Loading is emitted before any work so collectors can show progress.
        emit(AccountDeleteState.Loading)

        try {
            uploadAvatar(parameters.avatarUri, context)
            emit(AccountDeleteState.SampleBatchResult(AvatarUploaded))
        } catch (e: Exception) {
            // The error is reported as a state, so the flow completes normally instead of
            // throwing.
            emit(AccountDeleteState.Error(e.toErrorMessage()))
        }
    }
}
