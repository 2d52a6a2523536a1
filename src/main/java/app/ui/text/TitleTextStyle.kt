package app.ui.text

import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight

/** The title levels of the design system. */
enum class TitleType(val size: TextSize) { headline(TextSize.bodyText), title2(TextSize.title2), title1(TextSize.title1) }

/** A title's text style: bold at the level's size. */
fun TitleTextStyle(type: TitleType) = TextStyleDefaults(weight = TextWeight.headline, size = type.size)
