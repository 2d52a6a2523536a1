/*
 * View model exposing dao.observeStyles() as binding, obtained once at construction.
 */
package app.projects.styles

import app.data.repository.StyleDaoHolder
import app.state2.BaseViewModel

class ItemBinding(dao: StyleDaoHolder) : BaseViewModel() {

    val binding = dao.observeStyles()

}
