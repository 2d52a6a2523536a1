/*
 * Links a TabLayout to a ViewPager2 with one text-only tab per DeviceGroup. It also fills a single
 * tab with a title and, when an icon is given, an inflated custom view.
 */
package com.jalrezo.masterapp.extensions

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrezo.masterapp.R as AppResources
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType

/**
 * An icon needs a layout with an ImageView named image and a TextView named text. viewId follows
 * the lookup, so if image is found but text is missing, the NullPointerException names text.
 */
fun TabLayout.Tab.setupTabView(
    title: String,
    icon: Int?,
    context: Context,
) {
    // With no content description set, the tab view takes the title for it.
    text = title

    if (icon != null) {
        val view = LayoutInflater.from(context).inflate(AppResources.layout.item_view_tab_layout_image, null, false)
        var viewId = AppResources.id.image
        val image = ViewBindings.findChildViewById<ImageView>(view, viewId)
        if (image != null) {
            viewId = AppResources.id.text
            val label = ViewBindings.findChildViewById<TextView>(view, viewId)
            if (label != null) {
                val layout = view as ConstraintLayout
                label.text = title
                image.setImageDrawable(ContextCompat.getDrawable(context, icon))
                customView = layout
                return
            }
        }
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/**
 * One tab per device group, linked to the pager; the tab of the stored measure type is shown
 * first.
 */
fun TabLayout.setupTabView(groups: List<DeviceGroup>, viewPager: ViewPager2, measureType: MeasureType) {
    // The mediator asks for a tab at each pager position and indexes groups with it, so the
    // adapter must not have more items than groups.
    TabLayoutMediator(this, viewPager) { tab, position -> tab.setupTabView(groups[position].localizedName(context), null, context) }.attach()
    // When no group has the measure type, indexOfFirst gives -1 and the pager keeps its page;
    // false skips the smooth scroll.
    groups.indexOfFirst { it.measureType == measureType }.takeIf { it >= 0 }?.let { viewPager.setCurrentItem(it, false) }
}
