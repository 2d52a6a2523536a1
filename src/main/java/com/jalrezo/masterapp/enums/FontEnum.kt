/*
 * Names the app's ten typefaces and binds each to its font resource, so code can pass a constant
 * and read fontRes instead of a raw id.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import com.jalrezo.masterapp.R

/**
 * Constants with the rgt prefix use the rightgrotesktext files; the rg ones use the plain
 * rightgrotesk files.
 */
@Keep
enum class FontEnum(
    val fontRes: Int,
) {
    rgNarrowLight(
        fontRes = R.font.rightgrotesk_narrowlight,
    ),
    rgTallFine(
        fontRes = R.font.rightgrotesk_tallfine,
    ),
    rgTightBlack(
        fontRes = R.font.rightgrotesk_tightblack,
    ),
    rgTightRegular(
        fontRes = R.font.rightgrotesk_tightregular,
    ),
    rgtRegular(
        fontRes = R.font.rightgrotesktext_regular,
    ),
    rgtMedium(
        fontRes = R.font.rightgrotesktext_medium,
    ),
    rgtBold(
        fontRes = R.font.rightgrotesktext_bold,
    ),
    rgtCompactBold(
        fontRes = R.font.rightgrotesktext_compactbold,
    ),
    rgtCompactMedium(
        fontRes = R.font.rightgrotesktext_compactmedium,
    ),
    rgtCompactRegular(
        fontRes = R.font.rightgrotesktext_compactregular,
    ),
}
