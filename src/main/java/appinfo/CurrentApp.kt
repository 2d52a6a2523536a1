package appinfo

import com.jalrezo.masterapp.enums.JalreZoApp

/** The flavour this build runs as (JalreZoApp.currentApp). */
fun JalreZoApp.Companion.current(): JalreZoApp = JalreZoApp.currentApp
