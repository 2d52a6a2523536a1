package com.jalrezo.masterapp.data.network

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import app.ui.widgets.StringResProvider

@Keep
enum class CloudEnvironment(
    private val url: String,
) : StringResProvider {
    /**
     * Each base URL ends with a slash, so relative endpoint paths resolve under it rather than
     * replacing its last segment.
     */
    development("https://test.api.backend.example/"),
    staging("https://staging.api.backend.example/"),
    production("https://api.backend.example/");

    /**
     * The environment's base URL. The setting [BASE_URL_PROPERTY] (a system property, set by the
     * tests and the start command) points every environment at another server, such as the
     * stand-in backend on this machine.
     */
    val baseUrlString: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: url

    companion object {
        const val BASE_URL_PROPERTY = "jalrezo.backend.url"
    }

    /**
     * Exhaustive when, so adding an environment fails to compile until it gets a label.
     */
    override val stringResId: Int get() = when (this) {
        development -> R.string.development
        staging -> R.string.staging
        production -> R.string.production
    }
}
