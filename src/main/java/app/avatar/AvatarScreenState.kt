package app.avatar

import android.net.Uri
import app.state2.LedIntensityStateData

/**
 * Every field is replaced together, so a copy must preserve unrelated flags.
 */
data class State(
    val avatarUri: Uri?,
    val firebaseUser: S8.i_2?,
    val isLoading: Boolean,
    val showErrorAlert: Boolean,
) : LedIntensityStateData
