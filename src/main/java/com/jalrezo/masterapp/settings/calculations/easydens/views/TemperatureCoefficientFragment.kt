/*
 * Lets the user enter a temperature coefficient in a keyboard-input layout backed by
 * UnitSettingsViewModel. The text is checked when Enter is pressed or the field loses focus:
 * numbers outside 0..1 are pinned to the nearest bound, and empty or unparsable text triggers
 * refresh(). Tapping the action view saves through the view model when the first timestampFlow
 * value is true, and opens the purchase dialog otherwise. A true "hasPremium" result returned to
 * this destination repeats the save attempt.
 */
package com.jalrezo.masterapp.settings.calculations.easydens.views

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import app.databinding.KeyboardInputBinding
import flows.firstBlocking
import app.settings2.UnitSettingsViewModel
import app.ui3.InjectedFragment
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import com.jalrezo.masterapp.extensions.goBack
import com.jalrezo.masterapp.extensions.observeResult
import com.jalrezo.masterapp.iap.PaywallReason

class TemperatureCoefficientFragment :
    InjectedFragment<KeyboardInputBinding, UnitSettingsViewModel>() {

    companion object {
        internal const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId() = R.layout.fragment_temperature_coefficient

    private val unitViewModel by viewModels<UnitSettingsViewModel>()

    override fun getViewModel() = unitViewModel

    /**
     * Tapping the description view leaves the screen without saving anything.
     */
    override fun setupUI(view: View): Unit = with(binding) {
        descriptionView.setOnClickListener { goBack() }

        setupUnitView()
        setupInputField()
    }

    private fun KeyboardInputBinding.setupUnitView() {
        with(actionView) {
            setOnClickListener {
                observePremiumAccess()
            }
        }
    }

    // Saves the coefficient for premium users, otherwise opens the paywall
    fun observePremiumAccess() {
        if (unitViewModel.dataStoreRepository.timestampFlow.firstBlocking()) {
            unitViewModel.saveFloatSetting()
                .observe(viewLifecycleOwner) { goBack() }
        } else {
            navigateIfCurrent(NavGraphActions.createPurchaseDialog(PaywallReason.none), null)
        }
    }

    private fun KeyboardInputBinding.setupInputField() {
        // IME_NULL is the action id for a hardware Enter key rather than an IME action button, and
        // returning true consumes that event.
        inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL) {
                manageCoefficientInputField()
                true
            } else {
                false
            }
        }
        inputField.setOnFocusChangeListener { _, focused ->
            if (!focused) {
                manageCoefficientInputField()
            }
        }
        observeResult(R.id.temperatureCoefficientFragment, "hasPremium") { result ->
            if (result == true) observePremiumAccess()
        }
    }

    // Clamps the entered coefficient to the range 0..1; invalid input resets the value
    fun manageCoefficientInputField() {
        val customParameterValue = binding.inputField
        // Empty text calls refresh(). Parsing it below also throws NumberFormatException, so the
        // catch calls refresh() a second time.
        if (customParameterValue.text.isNullOrEmpty()) {
            unitViewModel.refresh()
        }
        try {
            // A comma is accepted as the decimal separator. "0,5" becomes 0.5f, which is in range
            // and left as typed. "1,5" becomes 1.5f, and valueState is set to "1.0".
            val value = customParameterValue.text.toString().replace(",", ".").toFloat()
            if (value < 0.0f) {
                unitViewModel.valueState.setValue(0.0f.toString())
            } else if (value > 1.0f) {
                unitViewModel.valueState.setValue(1.0f.toString())
            }
        } catch (e: NumberFormatException) {
            unitViewModel.refresh()
        }
    }
}
