/*
 * Exposes the styles observed through the DAO holder as the database property.
 */
package app.projectlist.ui

import app.data.repository.StyleDaoHolder
import app.state2.SimpleViewModel

class ProjectListViewModel constructor(
    styleDaoHolder: StyleDaoHolder
) : SimpleViewModel() {
    val database = styleDaoHolder.observeStyles()
}
