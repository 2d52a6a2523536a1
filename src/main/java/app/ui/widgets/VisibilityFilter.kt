/*
 * Accepts every a3_2 value except Hidden, which is accepted only when showHidden is true.
 */
package app.ui.widgets

import r0.a3_2

class VisibilityFilter(private val showHidden: Boolean) :
    (a3_2) -> Boolean {
    override fun invoke(visibility: a3_2): Boolean {
        return showHidden || visibility != a3_2.Hidden
    }
}
