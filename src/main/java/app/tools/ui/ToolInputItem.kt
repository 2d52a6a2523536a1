/*
 * Describes one input field of a tool: its title resource, whether measured readings can be
 * imported into it, the conversion it yields and optional links to a temperature field and a help
 * page.
 */
package app.tools.ui

import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

/** One input field of a tool method. */
interface ToolInputItem {
    val titleResId: Int
    /** The reading unit a measured value can be imported into this field as; null: typed only. */
    val importableUnit: ReadingsUnit?
    /** The other fields' values for [value] typed into this one (live conversion tools). */
    fun converted(value: Double): List<ToolInputableConversionItem>?
    /** The temperature field that goes with this field, if any. */
    fun getAssociatedTemperatureField(): ToolInputItem? = null
    val learnMoreLink: String? get() = null
}
