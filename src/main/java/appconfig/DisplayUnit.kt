package appconfig

/** The unit groups a flavour lets the user choose a display unit for. */
enum class DisplayUnit { temperature, color, pressure, energyUnit }
