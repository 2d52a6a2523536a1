package typography

/** The design system's text style under the name the device settings rows use. */
typealias TextAppearance = TextStyleDefaults

/** Text sizes under the name the welcome screen uses for its title levels. */
typealias TextStyle = TextSize

/** A title's style (the welcome's): bold at [size], in the colour resource [colorRes]. */
fun TitleTextStyle(size: TextSize, colorRes: Int) = TextStyleDefaults(weight = TextWeight.headline, size = size, colorRes = colorRes)

/** A body text's style (the welcome's): [size], alignment and colour resource. */
fun BodyTextStyle(size: TextSize? = null, textAlign: Any? = null, colorRes: Int? = null) =
    TextStyleDefaults(size = size, textAlign = textAlign, colorRes = colorRes)
