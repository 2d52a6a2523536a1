/*
 * Inflates a two-label button layout into itself. When it is created from XML, it copies the
 * MultipleTextViews attributes, two strings and two colors, onto its two TextViews. setFirstText
 * later replaces the first label at runtime by looking that TextView up again.
 */
package com.jalrezo.masterapp.customviews.customsection

import U1.c_2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.jalrezo.masterapp.R
import formelements.CustomFormElement

class CustomFormElementButton(context: Context, attrs: AttributeSet?) : CustomFormElement(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the returned view is this element itself, and lookups
     * through it search the inflated children.
     */
    var view = LayoutInflater.from(context).inflate(R.layout.custom_view_custom_form_element_button, this, true)

    init {
        // When the element is built from code without attributes, the labels keep the text and
        // colors set in the layout.
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MultipleTextViews,
                0, 0
            )
            try {
                val firstText = array.getString(R.styleable.MultipleTextViews_firstText)
                val secondText = array.getString(R.styleable.MultipleTextViews_secondText)
                // The second argument is the fallback used when the XML does not set the
                // attribute.
                val firstTextColor = array.getColor(
                    R.styleable.MultipleTextViews_firstTextColor,
                    c_2.getColor(context, R.color.fontFormButton)
                  )
                val secondTextColor = array.getColor(
                    R.styleable.MultipleTextViews_secondTextColor,
                    c_2.getColor(context, R.color.fontSecond))
                val viewFirst = view?.findViewById<TextView>(
                    R.id.custom_view_custom_form_element_button_first_tv)
                val viewSecond = view?.findViewById<TextView>(
                    R.id.custom_view_custom_form_element_button_second_tv)
                viewFirst?.setText(firstText)
                viewSecond?.setText(secondText)
                viewFirst?.setTextColor(firstTextColor)
                viewSecond?.setTextColor(secondTextColor)
            } finally {
                // Recycling in finally returns the TypedArray even if a lookup or setter throws.
                array.recycle()
            }
        }
    }

    override fun setFirstText(text: String) {
        view?.findViewById<TextView>(R.id.custom_view_custom_form_element_button_first_tv)?.text = text
    }
}
