package app.ui.hilt

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import app.helpers.toInsets

// Lambda for clearing the top margin, keeping the other margins
val topMarginRemover: (View, WindowInsetsCompat, Insets, Insets) -> Unit = { insetView, _, _, _ ->
    insetView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        // Assumes the view's layout params are MarginLayoutParams; the left, right and bottom
        // margins stay as they are.
        setMargins(leftMargin, 0, rightMargin, bottomMargin)
    }
}

// General lambda for applying padding with bottom only
val bottomInsetsApplier: (View, WindowInsetsCompat, Insets, Insets) -> Unit = { insetView, windowInsets, _, _ ->
    val insets = windowInsets.toInsets()
    insetView.updatePadding(bottom = insets.bottom)
}

// Lambda for applying margin with top only
val topInsetsApplier: (View, WindowInsetsCompat, Insets, Insets) -> Unit = { insetView, windowInsets, _, _ ->
    val insets = windowInsets.toInsets()
    insetView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        // Replaces the top margin with the window's top inset rather than adding to it, so
        // applying it again does not grow the margin.
        setMargins(leftMargin, insets.top, rightMargin, bottomMargin)
    }
}
