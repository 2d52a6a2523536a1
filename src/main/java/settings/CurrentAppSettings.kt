package settings

import app.common2.AppConfig
import com.jalrezo.masterapp.enums.JalreZoApp

/** The settings of the flavour this build runs as (its AppConfig). */
fun JalreZoApp.Companion.currentAppSettings(): AppConfig = JalreZoApp.currentApp.appConfig

/** The same under the name the welcome screen uses. */
fun JalreZoApp.Companion.appSettings(): AppConfig = currentAppSettings()
