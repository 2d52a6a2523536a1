package com.jalrezo.masterapp.measurement.abv.views

import adapters.SelectionListAdapter
import android.view.View
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.extensions.disableChangeAnimation
import databinding.FragmentAbvCalculationMethodDialogBinding
import dialogs.ABVCalculationMethodViewModel
import dialogs.BaseBindingDialogFragment
import insets.applyWindowInsets
import selection.selectedValue

class ABVCalculationMethodDialogFragment : BaseBindingDialogFragment<FragmentAbvCalculationMethodDialogBinding, ABVCalculationMethodViewModel>()
{
override val layoutId = R.layout.fragment_abv_calculation_method_dialog
override val viewModel: ABVCalculationMethodViewModel by viewModels()

val selectionListener: (ABVCalculationMethod) -> Unit = { method -> viewModel.onMethodSelected(method) }

override fun setupInsets(view: View)
{
/* Make Layout Edge to Edge */
view.applyWindowInsets {
// The root takes only the status bar inset; the navigation bar inset goes to the scroll container
// so content can scroll under it.
type(statusBars = true) { padding() }
}
with(binding.scrollContainer) {
/* Edge to Edge */
applyWindowInsets {
type(navigationBars = true) { padding() }
}
}
}

override fun populateMethods()
{
// With no selected option there is nothing to mark, so the list is left unpopulated.
val selectedMethod = viewModel.state.options.selectedValue() as ABVCalculationMethod?
if (selectedMethod == null)
{
return
}

/* Populate Methods */
val recyclerViewMethodAdapter = SelectionListAdapter(requireContext(), viewModel.state, selectionListener, 24)
val methods = ABVCalculationMethod.availableMethods().toList()
// Marks exactly one method as selected, matching the current choice; every other method is
// cleared.
methods.forEach { it.selected = it == selectedMethod }
recyclerViewMethodAdapter.a(methods)

binding.formSelectionInclude.recyclerView.apply {
adapter = recyclerViewMethodAdapter
applyCustomDivider()
// Change animations are turned off so selection updates don't flicker rows.
disableChangeAnimation()
}
}
}
