/*
 * A RelativeLayout that inflates the divider layout into itself when constructed; it has only the
 * two-argument constructor used when inflating from XML.
 */
package com.jalrezo.masterapp.customviews.customsection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.jalrezo.masterapp.R

class CustomFormElementDivider(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    init {
        View.inflate(context, R.layout.custom_view_custom_form_element_divider, this)
    }
}
