/*
 * One picker option: a price format string resource, a nullable price, and selection and discount
 * flags.
 */
package app.ui.compose

import androidx.annotation.StringRes

data class PremiumProductPickerItemState(
    @get:StringRes val priceFormatResId: Int,
    val price: String?,
    val selected: Boolean,
    val showDiscount: Boolean,
)
