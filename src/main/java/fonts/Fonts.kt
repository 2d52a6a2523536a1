package fonts

/** The app's font family under the name the device settings buttons use. */
val appFontFamily = typography.appFontFamily
