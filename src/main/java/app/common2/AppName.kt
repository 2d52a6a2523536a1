package app.common2

import com.jalrezo.masterapp.enums.JalreZoApp

/** The name of the app flavour that runs (a support ticket's "app:" tag). */
fun JalreZoApp.Companion.currentAppName(): String = JalreZoApp.currentApp.name
