package com.jalrezo.masterapp.extensions

import app.util.a_2
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrezo.masterapp.R as AppResources
import hb.b_2
import x8.f_2

/**
 * Sets the tab text and, when an icon is given, replaces the tab with a custom image-plus-label
 * view.
 */
fun f_2.setupTabView(
    title: String,
    icon: Int?,
    context: Context,
) {
    // No content description is set beforehand, so the title is used for it
    if (
        TextUtils.isEmpty(null) &&
        !TextUtils.isEmpty(title)
    ) {
        e.setContentDescription(title)
    }
    a = title
    // Refreshes the tab view after the text change.
    e?.d()

    if (icon != null) {
        val view = LayoutInflater.from(context).inflate(AppResources.layout.item_view_tab_layout_image, null, false)
        var viewId = AppResources.id.image
        val image = b_2.o(viewId, view) as ImageView?
        if (image != null) {
            viewId = AppResources.id.text
            val label = b_2.o(viewId, view) as TextView?
            if (label != null) {
                val layout = view as ConstraintLayout
                label.text = title
                image.setImageDrawable(a_2.n(context, icon))
                c = layout
                e?.d()
                return
            }
        }
        // viewId holds whichever lookup failed, so the message names the missing view.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
