package com.jalrezo.masterapp.data.model.remote

import app.data.serializers.AppPreferences
import models.GlobalPreferences
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UserPreferences(
    val app: AppPreferences,
    val global: GlobalPreferences
)
