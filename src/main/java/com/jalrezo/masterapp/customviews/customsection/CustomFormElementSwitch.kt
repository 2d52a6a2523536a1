/*
 * Wraps a labelled Switch in a row whose whole surface toggles it, and forwards each change to an
 * optional SwitchCallback. The label comes from android:text. Turning the switch on calls
 * onChecked and turning it off calls onCheck, both with the new state. A row tap and setChecked
 * both go through the switch, so they reach the callback whenever they actually change its state.
 */
package com.jalrezo.masterapp.customviews.customsection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.jalrezo.masterapp.R
import listeners.SwitchCallback

class CustomFormElementSwitch(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    var view = LayoutInflater.from(context).inflate(R.layout.custom_view_custom_form_element_switch, this, true)
    /**
     * Null until the owner assigns it, and changes made before then are not reported.
     */
    var callback: SwitchCallback? = null

    init {
        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomFormElementSwitch,
                0, 0
            )
            try {
                val text = array.getString(R.styleable.CustomFormElementSwitch_android_text)
                val textView = view?.findViewById<TextView>(
                    R.id.custom_view_custom_form_element_switch_tv)
                textView?.text = text
            } finally {
                array.recycle()
            }
        }

        val switch = view?.findViewById<Switch>(R.id.custom_view_custom_form_element_switch)
        // The non-null assertion fails at construction if the layout lacks the switch id.
        switch!!.setOnCheckedChangeListener {_, isChecked ->
            run {
                if (isChecked) {
                    callback?.onChecked(isChecked)
                } else {
                    callback?.onCheck(isChecked)
                }
            }
        }

        // A tap anywhere on the row flips the switch, which in turn triggers the listener above.
        this.setOnClickListener {
            switch?.isChecked = !switch?.isChecked!!
        }
    }

    fun setChecked(isChecked: Boolean) {
        view?.findViewById<Switch>(R.id.custom_view_custom_form_element_switch)?.isChecked = isChecked
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
