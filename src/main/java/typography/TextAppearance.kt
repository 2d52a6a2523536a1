package typography

/** The design system's text style under the name the device settings rows use. */
typealias TextAppearance = TextStyleDefaults
