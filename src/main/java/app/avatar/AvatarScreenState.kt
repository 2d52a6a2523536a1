/*
 * Immutable snapshot of the avatar screen: avatar URI, Firebase user, loading flag, error-alert
 * flag.
 */
package app.avatar

import android.net.Uri
import app.state2.LedIntensityStateData
import com.google.firebase.auth.FirebaseUser

data class AvatarScreenState(
    val avatarUri: Uri?,
    val firebaseUser: FirebaseUser?,
    val isLoading: Boolean,
    val showErrorAlert: Boolean,
) : LedIntensityStateData
