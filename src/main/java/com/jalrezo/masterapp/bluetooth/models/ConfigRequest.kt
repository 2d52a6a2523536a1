package com.jalrezo.masterapp.bluetooth.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ConfigRequest(
    val op: String
)
