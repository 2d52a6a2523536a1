/*
 * Renders one input field of a tool's lazy list. The field shows the value stored for that item in
 * selectedValues, or stays empty when none is stored. Edits go through a ValueChangeHandler that
 * writes back into the same map.
 */
package app.tools.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

class SelectableItemContent(
    private val items: List<ToolInputItem>,
    private val selectedValues: MutableMap<ToolInputItem, String>,
    private val toolItem: ToolItem,
    private val allOptions: List<ToolInputItem>,
    private val onImportClick: (ToolInputItem) -> Unit
) : @Composable
LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        val inputValue = stringResource(item.titleResId)
        val value = selectedValues[item] ?: ""
        // The handler is remembered against these keys. A new one is built only when the map,
        // item, scope, tool or option list changes, not on every recomposition.
        val valueChangeHandler = remember(selectedValues, item, scope, toolItem, allOptions) {
            ValueChangeHandler(selectedValues, item, toolItem, allOptions)
        }
        // Only items that can be imported get a trailing action
        val importAction: (() -> Unit)? = if (item.importableUnit != null) {
            { onImportClick(item) }
        } else {
            null
        }
        ToolComposables.InputField(
            labelText = inputValue,
            value = value,
            onValueChange = valueChangeHandler,
            trailingAction = importAction
        )
    }
}
