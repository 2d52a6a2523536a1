/*
 * A function object passed to the photo picker as its result callback.
 */
package callbacks

import android.net.Uri
import app.avatar.CloudEnvironmentViewModel
import app.avatar.UpdateAvatar

/** The photo picker's answer on the avatar page: the picked picture becomes the shown avatar (none picked: unchanged). */
class PickerResultHandler(private val viewModel: CloudEnvironmentViewModel, private val kind: Int) : (Uri?) -> Unit {
    override fun invoke(result: Uri?) {
        // A cancelled pick gives null and sends no event.
        if (result != null) viewModel.sendEvent(UpdateAvatar(result))
    }
}
