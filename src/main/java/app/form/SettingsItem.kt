/*
 * Describes one settings row for the list adapters: its identity, its selection and which extras
 * it shows.
 */
package app.form

/**
 * Each item carries an id, a selected flag and a layout title resource, plus flags that decide
 * which badges, options or navigation it shows.
 */
interface SettingsItem {
    /**
     * ItemDiffCallback uses this for row identity, so it must stay stable and unique within a
     * list.
     */
    val id: String

    var selected: Boolean

    fun showProBadge(): Boolean

    fun sunsetPetCoffee(): Boolean

    fun showMoreOption(): Boolean

    val description: String?

    val layoutFormTitleResId: Int

    fun asNavigation(): Boolean
}
