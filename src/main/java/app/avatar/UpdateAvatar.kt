/*
 * UI event with a nullable avatar URI, passed to viewModel.sendEvent.
 */
package app.avatar

import android.net.Uri

data class UpdateAvatar(val avatarUri: Uri?) : UiEvent()
