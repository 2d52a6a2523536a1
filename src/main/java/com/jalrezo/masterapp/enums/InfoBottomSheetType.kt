/*
 * Two kinds of info bottom sheet: info and custom.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep

@Keep
enum class InfoBottomSheetType {
    info,
    custom,
}
