/*
 * Profile-screen state: user, avatar, name, email, login type, loading, changes in progress and
 * which alert shows.
 */
package app.profile

import android.net.Uri
import app.account.DisplayOption
import app.state2.LedIntensityStateData
import com.google.firebase.auth.FirebaseUser

/**
 * Only isPremiumUser has a default, and it sits mid-list, so callers who omit it must name the
 * later arguments.
 */
data class ProfileState(
    val firebaseUser: FirebaseUser?,
    val avatarUri: Uri?,
    val isPremiumUser: Boolean = false,
    val name: String?,
    val email: String?,
    val loginType: DisplayOption?,
    val isLoading: Boolean,
    val isChangingPassword: Boolean,
    val isChangingEmail: Boolean,
    val isChangingName: Boolean,
    val showDeleteAlert: Boolean,
    val showChangePasswordAlert: Boolean,
    val showChangeEmailAlert: Boolean,
    val showLogoutAlert: Boolean,
    val showErrorAlert: Boolean
) : LedIntensityStateData
