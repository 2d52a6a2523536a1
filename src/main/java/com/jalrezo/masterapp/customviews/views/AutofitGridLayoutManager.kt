/*
 * Grid layout manager with a protected no-argument constructor, built with a null context and span
 * count 0, that overrides the child layout pass.
 */
package com.jalrezo.masterapp.customviews.views

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutofitGridLayoutManager protected constructor() : GridLayoutManager(null, 0) {
    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ) {
        val width = width
        val height = height
        throw NullPointerException()
    }
}
