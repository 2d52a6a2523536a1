/*
 * Fills a grid scope with one entry per string in items, pairing two ListItemsBlock helpers with a
 * SelectorItemContent wrapped in a ComposableLambda, so every cell receives the shared size, click
 * handler and selected value.
 */
package app.projects.styles

import app.graph.UtilityLambda
import app.ui.composables.ListItemsBlock
import grid.GridScope
import lambdas.ComposableLambda

class SelectorGridContent(
    val items: ArrayList<String>,
    val size: Float,
    val onItemClick: (String) -> Unit,
    val selectedItem: String
) : Function1<GridScope, Unit> {
    override fun invoke(lazyGridScope: GridScope) {
        val item = UtilityLambda(5)

        val count = items.size
        val block = ListItemsBlock(item, items)
        val content = ListItemsBlock(5, items)
        val itemContent = SelectorItemContent(items, size, onItemClick, selectedItem)
        val lambda = ComposableLambda(itemContent, 699646206, true)
        lazyGridScope.addItems(count, block, content, lambda)
    }
}
