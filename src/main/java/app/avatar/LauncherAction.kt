/*
 * Wraps an activity-result launcher as a no-argument click handler that opens the photo picker for
 * images only.
 */
package app.avatar

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/** Add / change picture: opens the photo picker for one image. */
class LauncherAction(private val launcher: ManagedActivityResultLauncher<*, *>, private val kind: Int) : () -> Unit {
    /**
     * The cast is unchecked, so the launcher must have been registered for PickVisualMedia.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (launcher as ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>)
        .launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}
