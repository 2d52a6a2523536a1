/*
 * Lets the user view and change a unit's configurable value. bindUnitConfiguration stores the
 * unit's parameter in the view model, shows the current reading, and wires three buttons and a
 * "hasPremium" result listener to index-selected helpers. applyEnteredValue clamps, shows and
 * saves the view model's input.
 */
package com.jalrezo.masterapp.settings.measurementunit.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import bindings.MeasureUnitConfigurationBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.getConfigurableParameter
import com.jalrezo.masterapp.extensions.observeResult
import flows.firstBlocking
import insetcallbacks.InsetsCallback
import java.text.NumberFormat
import kotlin.math.max
import kotlin.math.min
import measureunitmodel.MeasureUnitConfigurationViewModel
import measureunitui.MeasureUnitConfigurationBase
import measureunitui.MeasureUnitConfigurationCallback
import measureunitui.MeasureUnitConfigurationClickListener
import measureunitui.UnitViewModel
import windowinsets.applyWindowInsets

class MeasureUnitConfigurationDialogFragment :
    MeasureUnitConfigurationBase<MeasureUnitConfigurationBinding, MeasureUnitConfigurationViewModel>() {
    override val viewModel: MeasureUnitConfigurationViewModel by viewModels()
    /**
     * The unit being configured comes from navigation arguments.
     */
    val unitViewModel: UnitViewModel by navArgs()

    override val layoutId: Int = R.layout.fragment_measure_unit_configuration_dialog

    /**
     * Uses the default locale, so shown text may carry a comma as decimal separator; the lazy
     * instance is shared, so the fraction-digit limit set in bindUnitConfiguration also applies to
     * later formatting in applyEnteredValue.
     */
    val numberFormat: NumberFormat by lazy { NumberFormat.getInstance() }

    override fun setupInsets(view: View) {
        applyWindowInsets(view, InsetsCallback(11))
        applyWindowInsets(binding!!.rootContainer, InsetsCallback(4))
    }

    override fun bindUnitConfiguration() {
        with(unitViewModel.unit.getConfigurableParameter()) {
            viewModel.parameter = this
            if (this != null) {
                numberFormat.maximumFractionDigits = 6
            }
            // Shows the stored value for the unit (its default when none is stored).
            viewModel.setValue(
                numberFormat.format(
                    viewModel.repository.readingsFlow(unitViewModel.unit).firstBlocking().toDouble()
                )
            )
        }

        binding!!.configurationMinus.setOnClickListener(MeasureUnitConfigurationClickListener(this, 0))
        binding!!.configurationPlus.setOnClickListener(MeasureUnitConfigurationClickListener(this, 1))
        binding!!.configurationApply.setOnClickListener(MeasureUnitConfigurationClickListener(this, 2))

        observeResult(
            R.id.measureUnitConfigurationDialog,
            "hasPremium",
            MeasureUnitConfigurationCallback(this, 0)
        )
    }

    /**
     * Parses the typed text, clamps it to the parameter's range, shows and saves it; invalid
     * text leaves everything unchanged.
     */
    fun applyEnteredValue() {
        // A comma becomes a point so locale-formatted text parses, e.g. "3,25" gives 3.25; text
        // that still fails to parse returns early.
        val enteredValue = viewModel.input
            .replace(',', '.')
            .toFloatOrNull() ?: return

        var value = enteredValue.toFloat()

        val parameter = unitViewModel.unit.getConfigurableParameter() ?: return
        // The value is limited to the parameter's range
        value = max(min(parameter.maxValue, value), parameter.minValue)

        viewModel.setValue(numberFormat.format(value))

        // The save result is observed with the view's lifecycle owner, so a new observer is added
        // on every apply.
        viewModel.saveValue(unitViewModel.unit, value)
            .observe(viewLifecycleOwner, MeasureUnitConfigurationCallback(this, 1))
    }
}
