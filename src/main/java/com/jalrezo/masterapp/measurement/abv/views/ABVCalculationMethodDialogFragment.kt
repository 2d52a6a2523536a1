/*
 * Bottom sheet that lists the available ABV calculation methods, with the stored method marked as
 * selected. Tapping a method saves it on the view model's io context. Only when that save succeeds
 * is the method handed back to the previous screen as a navigation result, and the sheet
 * dismissed. A failed save leaves the sheet open.
 */
package com.jalrezo.masterapp.measurement.abv.views

import androidx.lifecycle.liveData
import app.form.FormSelectionAdapter
import app.form.ItemClickListener
import app.dorrorix.fromDataStore
import app.onboarding.saveCalculationMethod
import com.jalrezo.masterapp.extensions.setNavigationResult
import android.view.View
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.extensions.disableChangeAnimation
import app.databinding.BottomSheetFormBinding
import app.onboarding.HiltAbvCalculationMethodDialogFragment
import app.onboarding.MeasurementSettingsHolder
import insets.applyWindowInsets

class ABVCalculationMethodDialogFragment : HiltAbvCalculationMethodDialogFragment<BottomSheetFormBinding, MeasurementSettingsHolder>()
{
override val layoutId = R.layout.fragment_abv_calculation_method_dialog
override val viewModel: MeasurementSettingsHolder by viewModels()

// The method picked is stored (and synced), then handed back to the ABV screen as updatedABVCalculationMethod.
val selectionListener: ItemClickListener = { _, method, _ -> liveData(viewModel.io) { saveCalculationMethod(viewModel, method as ABVCalculationMethod) }
.observe(viewLifecycleOwner) { if (it.isSuccess) { setNavigationResult("updatedABVCalculationMethod", method); dismiss() } } }

override fun applyInsets(view: View)
{
/* Make Layout Edge to Edge */
view.applyWindowInsets { top = true }
// The root takes only the top inset and the scroll view takes the bottom one, so the last rows can
// scroll clear of the system bar.
binding.scrollView.applyWindowInsets { bottom = true }
}

override fun setupViews()
{
val selectedMethod = ABVCalculationMethod.fromDataStore(viewModel.dataStoreRepository)
// With no stored method the function returns here, and the list is never given an adapter or any
// items.
if (selectedMethod == null)
{
return
}

/* Populate Methods */
val recyclerViewMethodAdapter = FormSelectionAdapter(requireContext(), viewModel.dataStoreRepository, selectionListener)
val methods = ABVCalculationMethod.availableValues().toList()
// Sets the selected flag on the items before they are submitted: the stored method is marked, and
// the flag is cleared on every other value.
methods.forEach { it.selected = it == selectedMethod }
recyclerViewMethodAdapter.submitList(methods)

binding.formSelectionInclude.recyclerView.apply {
adapter = recyclerViewMethodAdapter
applyCustomDivider()
disableChangeAnimation()
}
}
}
