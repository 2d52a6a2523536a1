package com.jalrezo.masterapp.extensions

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.decoration.DrawableDividerDecoration
import com.jalrezo.masterapp.R as AppResources

internal fun RecyclerView.applyCustomDivider() {
    // A missing drawable passes null to the decoration.
    val customDivider = ContextCompat.getDrawable(context, AppResources.drawable.form_divider)
    addItemDecoration(DrawableDividerDecoration(customDivider))
}

/**
 * Utility function to apply spacing between items in a RecyclerView based on the specified
 * orientation.
 *
 * (see [androidx.recyclerview.widget.DividerItemDecoration.HORIZONTAL]
 * and [androidx.recyclerview.widget.DividerItemDecoration.VERTICAL])
 * and sets a custom drawable to define the spacing between items.
 *
 */
@Suppress("UnsafeCallOnNullableType")
internal fun RecyclerView.applySpacing(orientation: Int) {
    val dividerItemDecoration = DividerItemDecoration(context, orientation).apply {
        val drawableRes = if (orientation == DividerItemDecoration.VERTICAL) {
            AppResources.drawable.invisible_vertical_margin_divider
        } else {
            AppResources.drawable.invisible_horizontal_margin_divider
        }
        // If the drawable cannot be loaded, DividerItemDecoration keeps its default drawable.
        ResourcesCompat.getDrawable(resources, drawableRes, null)?.let { setDrawable(it) }
    }
    addItemDecoration(dividerItemDecoration)
}

/**
 * Disables the change animation for the RecyclerView's item animator.
 */
internal fun RecyclerView.disableChangeAnimation() {
    val itemAnimator = itemAnimator
    // Only SimpleItemAnimator exposes this flag; other animators are left as they are.
    if (itemAnimator is SimpleItemAnimator) {
        itemAnimator.supportsChangeAnimations = false
    }
}

/**
 * Forces vertical scroll to the top of the list.
 */
internal fun RecyclerView.scrollToTop() {
    // Throws ClassCastException if the layout manager is not a LinearLayoutManager.
    with(layoutManager as LinearLayoutManager) {
        scrollToPositionWithOffset(0, 0)
    }
}
