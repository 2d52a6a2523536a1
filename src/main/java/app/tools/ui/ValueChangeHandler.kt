/*
 * Handles an edit to one unit's field. It stores the raw text, and when the text parses as a
 * number it writes each converted value into the map under its target unit.
 */
package app.tools.ui

import com.jalrezo.masterapp.extensions.parseDouble

class ValueChangeHandler(
    val valueMap: MutableMap<ToolInputItem, String>,
    val unit: ToolInputItem,
    val conversionMode: ToolItem,
    val units: List<ToolInputItem>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        valueMap[unit] = newValue
        val newValueDouble = newValue.parseDouble()
        if (newValueDouble != null) {
            unit.converted(factor = newValueDouble.toDouble())?.forEach { valueRep ->
                valueRep.item?.let { valueMap[it] = valueRep.value }
            }
        } else if (conversionMode.isLiveConversion()) {
            // When the text doesn't parse and live conversion is on, every other unit is cleared.
            // For example, typing "abc" keeps "abc" here and empties the rest.
            units.forEach { unitItem ->
                if (unitItem != unit) {
                    valueMap[unitItem] = ""
                }
            }
        }
    }
}
