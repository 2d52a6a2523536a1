/*
 * Settings-list row for one readings unit. It never acts as navigation and never shows a more
 * option; it shows the pro badge only for premium units and flags sunset units. Selected stays
 * mutable.
 */
package app.measurement.ui

import app.form.SettingsItem

data class ReadingsUnitLayoutFormSelectionItem(
    override val layoutFormTitleResId: Int,
    override val description: String? = null,
    override val id: String,
    override var selected: Boolean = false,
    val isPremiumUnit: Boolean,
    val isSunsetUnit: Boolean
) : SettingsItem {
    override fun asNavigation(): Boolean = false
    override fun showMoreOption(): Boolean = false
    override fun showProBadge(): Boolean = isPremiumUnit
    override fun sunsetPetCoffee(): Boolean = isSunsetUnit
}
