/*
 * Describes a numeric setting shown to the user. It gives its preference key, string resources for
 * its labels, its allowed float range and default, and its resolution. It also says whether
 * premium is required and holds an optional link.
 */
package com.jalrezo.masterapp.extensions

import androidx.annotation.StringRes

data class ConfigurableParameter(
    val preferencesKey: String,
    @param:StringRes val title: Int,
    @param:StringRes val parameterName: Int,
    @param:StringRes val description: Int?,
    val minValue: Float,
    val maxValue: Float,
    val defaultValue: Float,
    val resolution: Int = 6,
    val requiresPremium: Boolean = false,
    val learnMoreUrlString: String?,
)
