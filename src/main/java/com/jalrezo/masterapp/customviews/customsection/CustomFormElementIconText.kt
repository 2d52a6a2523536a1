/*
 * Builds a row with an icon, a label and an optional trailing arrow, configured entirely from
 * CustomFormElementIconText XML attributes at construction. Text, text color, icon drawable and
 * icon tint are applied directly, the bold flag swaps in a medium font, and showArrow toggles the
 * arrow's visibility. The class has no setters, so the row cannot be reconfigured after it is
 * constructed.
 */
package com.jalrezo.masterapp.customviews.customsection

import U1.c_2
import V1.n_2
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrezo.masterapp.R

class CustomFormElementIconText(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    init {
        val mView: View = LayoutInflater.from(context).inflate(R.layout.custom_view_custom_form_element_icon_text, this, true)
        // Without attributes, the inflated layout keeps its own defaults and the arrow's
        // visibility is left as the layout declares it.
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomFormElementIconText,
                0, 0
            )
            try {
                val text = array.getString(R.styleable.CustomFormElementIconText_android_text)
                // This is null when android:src is absent, and setImageDrawable then leaves the
                // icon empty.
                val img = array.getDrawable(R.styleable.CustomFormElementIconText_android_src)
                val imgColor = array.getColor(
                    R.styleable.CustomFormElementIconText_imageTint,
                    c_2.getColor(context, R.color.fontGhostSmallButton)
                )
                val textColor = array.getColor(
                    R.styleable.CustomFormElementIconText_android_textColor,
                    c_2.getColor(context, R.color.fontBody)
                )
                // Both flags default to false, so a plain row has regular weight and no arrow.
                val bold = array.getBoolean(R.styleable.CustomFormElementIconText_bold, false)
                val showArrow = array.getBoolean(R.styleable.CustomFormElementIconText_showArrow, false)
                val textView = mView.findViewById<TextView>(R.id.custom_view_custom_form_element_icon_text_tv)
                val imageView = mView.findViewById<ImageView>(R.id.custom_view_custom_form_element_icon_text_iv)
                val arrowIv = mView.findViewById<ImageView>(R.id.custom_view_custom_form_element_icon_text_arrow_iv)
                textView.text = text
                textView.setTextColor(textColor)
                if (bold) {
                    // Font loading failures are swallowed, so the row still shows with its default
                    // typeface.
                    runCatching {
                        val typeface =
                            n_2.getFont(context, R.font.rightgrotesktext_medium)
                        // Passing Typeface.NORMAL applies the loaded face without adding a
                        // synthetic bold style.
                        textView.setTypeface(typeface, Typeface.NORMAL)
                    }
                }
                if (showArrow) {
                    arrowIv.visibility = View.VISIBLE
                } else {
                    // GONE rather than INVISIBLE, so the hidden arrow takes no space in the row.
                    arrowIv.visibility = View.GONE
                }
                imageView.setImageDrawable(img)
                // Tints the drawable with imgColor, which falls back to the given default when
                // imageTint is unset.
                imageView.setColorFilter(imgColor)
            } finally {
                array.recycle()
            }
        }
    }
}
