/*
 * Groups the app-level and global preferences into one object that UserPreferencesSerializer reads
 * and writes as a unit, and neither part may be null.
 */
package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.UserPreferencesSerializer
import app.data.serializers.AppPreferences
import models.GlobalPreferences
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable(with = UserPreferencesSerializer::class)
data class UserPreferences(
    val app: AppPreferences,
    val global: GlobalPreferences
)
