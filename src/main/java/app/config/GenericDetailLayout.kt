package app.config

import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * Whether the style detail shows the beer colour range: the flavours whose settings have a colour
 * unit (appConfig.defaultColorUnit). Written from its caller (StyleDetailComposables).
 */
fun JalreZoApp.Companion.shouldUseGenericDetailLayout(): Boolean = currentApp.appConfig.defaultColorUnit != null
