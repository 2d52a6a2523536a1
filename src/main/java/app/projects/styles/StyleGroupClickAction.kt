/*
 * Click handler for a style group row: the row matching currentGroup clears the selection with
 * null, and any other row selects its own name.
 */
package app.projects.styles

class StyleGroupClickAction(
    private val groupName: String,
    private val currentGroup: String,
    private val onClearSelection: (String?) -> Unit,
    private val onSelectGroup: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (groupName == currentGroup) {
            onClearSelection(null)
        } else {
            onSelectGroup(groupName)
        }
    }
}
