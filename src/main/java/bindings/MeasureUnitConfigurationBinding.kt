/*
 * A hand-written view binding. bind() looks up each view by id under the given root, and inflate()
 * first inflates the layout and then binds it. Callers then reach the field and the buttons as
 * typed properties.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.jalrezo.masterapp.R

/**
 * View binding of fragment_measure_unit_configuration_dialog (the measure-unit configuration
 * dialog): the value field, minus, plus and apply, inside rootContainer.
 */
class MeasureUnitConfigurationBinding private constructor(
    private val root: View,
    val rootContainer: LinearLayout,
    val configurationValue: EditText,
    val configurationMinus: Button,
    val configurationPlus: Button,
    val configurationApply: Button,
) : ViewBinding {
    /**
     * Returns the view that bind() received.
     */
    override fun getRoot(): View = root

    companion object {
        /**
         * Throws when an id is absent or its view is not of the expected type.
         */
        @JvmStatic
        fun bind(view: View) = MeasureUnitConfigurationBinding(
            view,
            view.findViewById<View>(R.id.rootContainer) as LinearLayout,
            view.findViewById<View>(R.id.configurationValue) as EditText,
            view.findViewById<View>(R.id.configurationMinus) as Button,
            view.findViewById<View>(R.id.configurationPlus) as Button,
            view.findViewById<View>(R.id.configurationApply) as Button,
        )

        /**
         * Inflates the configuration dialog layout under parent and binds the result.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_measure_unit_configuration_dialog, parent, attachToParent))
    }
}
