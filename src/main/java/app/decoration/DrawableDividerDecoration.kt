/*
 * Draws a drawable divider under each RecyclerView child except the last, spanning the parent's
 * width inside its horizontal padding.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DrawableDividerDecoration(val divider: Drawable?) :
    RecyclerView.ItemDecoration() {

    // Draws the divider below every child except the last one
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // With 3 children i runs 0..1, so no divider follows the last one; with 0 or 1 child the
        // range is empty and nothing is drawn.
        for (i in 0..childCount - 2) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            val top = child.bottom + params.bottomMargin
            val bottom = top + (divider?.getIntrinsicHeight() ?: 0)

            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }
}
