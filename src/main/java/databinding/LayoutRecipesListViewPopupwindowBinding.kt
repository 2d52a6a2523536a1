/*
 * Binds the popup's rows by id once at inflation and exposes them as Row and SortRows holders. A
 * caller wires clicks on each itemLayout and sets enabledFlag to show or hide the styles row.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.SortOptionViewModel
import com.jalrezo.masterapp.R

/**
 * Binding of layout_recipes_list_view_popupwindow (the Recipes tab's "more" popup), written from
 * RecipesFragment's calls in place of the generated data binding the tree lacks: the create and
 * styles rows, the sort rows, the sorting handler and whether the styles row shows.
 */
class LayoutRecipesListViewPopupwindowBinding private constructor(val root: View) {
    /** One popup row; its whole view takes the clicks. */
    class Row(val itemLayout: View)

    class SortRows(root: View) {
        val alphabetically = Row(root.requireViewById<View>(R.id.sortAlphabetically))
        val createdAt = Row(root.requireViewById<View>(R.id.sortCreatedAt))
        val updatedAt = Row(root.requireViewById<View>(R.id.sortUpdatedAt))
    }

    /**
     * requireViewById throws if the inflated layout lacks the id, so a missing row fails at
     * inflation rather than on first click.
     */
    val createRecipe = Row(root.requireViewById<View>(R.id.createRecipe))
    val styles = Row(root.requireViewById<View>(R.id.styles))
    val sortOptions = SortRows(root)

    /**
     * Held for the caller; nothing in this class reads it.
     */
    var item: SortOptionViewModel? = null

    /** The styles row shows only when the flavour has recipes and styles. */
    var enabledFlag: Boolean = false
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so a hidden styles row takes no space. The setter runs
            // only on assignment, so until then the row keeps the layout's own visibility.
            styles.itemLayout.visibility = if (value) View.VISIBLE else View.GONE
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LayoutRecipesListViewPopupwindowBinding(inflater.inflate(R.layout.layout_recipes_list_view_popupwindow, parent, attachToParent))
    }
}
