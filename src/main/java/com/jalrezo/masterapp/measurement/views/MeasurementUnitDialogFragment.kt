/*
 * Shows a sheet that lists reading units for one measure type, marks the stored choice and reports
 * the user's pick. setupViews builds the adapter and picks the densitymeter or zalveza unit list,
 * each sorted by its full text. It reads the stored unit from the data store, blocking the caller,
 * and submits the list. For a secondary unit it also appends a temperature item, which is selected
 * when no secondary unit is stored. A tap saves the unit through the view model, hands its id back
 * under "unit" to the screen below and closes the sheet.
 */
package com.jalrezo.masterapp.measurement.views

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import com.jalrezo.masterapp.extensions.navigateIfCurrent
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.extensions.disableChangeAnimation
import com.jalrezo.masterapp.extensions.getLayoutFormTitleResId
import com.jalrezo.masterapp.extensions.getSupportedMeasureType
import com.jalrezo.masterapp.extensions.observeResult
import com.jalrezo.masterapp.extensions.sortedByFullText
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import app.databinding.UnitSelectionSheetBinding
import flows.firstBlocking
import app.form.FormSelectionAdapter
import app.form.SettingsItem
import insets.applyWindowInsets
import app.measurement.ui.InjectableMeasurementDialogFragment
import app.measurement.ui.MeasurementUnitDialogArgs
import app.measurement.ui.ReadingsUnitLayoutFormSelectionItem
import app.measurement.ui.SecondaryTemperatureUnitItem
import app.measurement.ui.SettingsViewModel

class MeasurementUnitDialogFragment : InjectableMeasurementDialogFragment<UnitSelectionSheetBinding, SettingsViewModel>() {

    private val viewModelDelegate = viewModels<SettingsViewModel>()
    override val viewModel: SettingsViewModel get() = viewModelDelegate.value
    override val layoutId = R.layout.fragment_measurement_unit_dialog
    val args by navArgs<MeasurementUnitDialogArgs>()
    lateinit var unitAdapter: FormSelectionAdapter
    var currentUnitItem: SettingsItem? = null

    companion object {
        /**
         * The item's id is the unit's name, and both the selection checks below and the "unit"
         * result use that string.
         */
        @JvmStatic
        fun ReadingsUnit.toDialogItem() = ReadingsUnitLayoutFormSelectionItem(
            layoutFormTitleResId = this.getLayoutFormTitleResId(),
            id = this.name,
            isPremiumUnit = isPremium,
            isSunsetUnit = isLabMeisterSunsetUnit(JalreZoApp.currentApp.getMethodLibFlavour())
        )
    }

    override fun applyInsets(view: View) {
        view.applyWindowInsets { bottom = true }
        binding.scrollContainer.applyWindowInsets { top = true }
    }

    override fun setupViews() {
        // A purchase result redraws every row so that premium units show their new state.
        observeResult(
            R.id.unitPickerDialog,
            "hasPremium"
        ) {
            unitAdapter.notifyDataSetChanged()
        }
        unitAdapter =
            FormSelectionAdapter(
                requireContext(), viewModel.dataStoreRepository, unitClickListener
            )
        binding.formSelection.recyclerView.apply {
            adapter = unitAdapter
            applyCustomDivider()
            disableChangeAnimation()
        }

        // Clear any selection left over in the adapter before rebuilding the list
        (unitAdapter.currentList as List<SettingsItem>).forEachIndexed { index, settingsItem ->
            val wasSelected = settingsItem.selected
            settingsItem.selected = false
            if (wasSelected) {
                unitAdapter.notifyItemChanged(index)
            }
        }

        // args.measureType chooses both the unit list and, for a primary unit, which stored unit
        // counts as selected.
        val measureType: MeasureType = args.measureType

        // This is read only to build the secondary temperature item.
        val temperatureUnit: TemperatureUnit =
            viewModel.dataStoreRepository.temperatureUnitFlow.firstBlocking()

        val refractiveUnits =
            JalreZoApp.currentApp.appConfig.supportedReadingsUnits.filter {
                it.getSupportedMeasureType().contains(MeasureType.zalveza)
            }.sortedByFullText(requireContext())

        val densityMeterUnits =
            JalreZoApp.currentApp.appConfig.supportedReadingsUnits.filter {
                it.getSupportedMeasureType().contains(MeasureType.densitymeter)
            }.sortedByFullText(requireContext())

        // Any measure type other than densitymeter, including unsupported ones, gets the
        // zalveza unit list.
        var items: MutableList<SettingsItem> =
            if (measureType == MeasureType.densitymeter) densityMeterUnits.map { it.toDialogItem() }
                .toMutableList() else refractiveUnits.map { it.toDialogItem() }.toMutableList()

        // For a secondary unit, a stored unit X selects only the row whose id equals X's name.
        // With nothing stored, the temperature item is selected and no unit row is. The
        // temperature item always goes last.
        items =
            if (args.isSecondaryUnit) {
                val item = SecondaryTemperatureUnitItem(temperatureUnit)
                val selectedUnit: ReadingsUnit? =
                    viewModel.dataStoreRepository.secondaryReadingsUnitFlow.firstBlocking()

                if (selectedUnit == null) {
                    item.selected = true
                    items.forEach { it.selected = false }
                } else {
                    items.forEach { it.selected = it.id == selectedUnit.name }
                }
                items.add(item)

                items
            } else {
                // A measure type other than densitymeter or zalveza yields null here, so no row is
                // marked selected.
                val selectedUnit: ReadingsUnit? =
                    when (args.measureType) {
                        MeasureType.densitymeter -> viewModel.dataStoreRepository.densitymeterReadingsUnitFlow.firstBlocking()
                        MeasureType.zalveza -> viewModel.dataStoreRepository.zalvezaReadingsUnitFlow.firstBlocking()
                        else -> null
                    }

                items.forEach { it.selected = it.id == selectedUnit?.name }

                items
            }

        // The cast matches the adapter's element type. Rows keep the selected flags set above.
        unitAdapter.submitList(items as List<Any>)

        // Tapping the title closes the sheet without setting a "unit" result, so the screen below
        // changes nothing.
        binding.titleView.setOnClickListener {
            dismiss()
        }
        // "More units" leads to the apps promotion.
        binding.moreUnits.setOnClickListener {
            navigateIfCurrent(ActionOnlyNavDirections(R.id.action_unitPickerDialog_to_appsPromotionDialog), null)
        }
    }

    /**
     * Only the item tapped earlier in this sheet is unflagged and only the tapped row is redrawn.
     * The view model stores the unit, and the id written into the previous entry's saved state is
     * the "unit" result that the measure root reads to redraw its shown page.
     */
    private val unitClickListener = { _: View, readingsUnitItem: SettingsItem, index: Int ->
        currentUnitItem?.selected = false
        currentUnitItem = readingsUnitItem
        readingsUnitItem.selected = true
        unitAdapter.notifyItemChanged(index)

        viewModel.selectUnit(args.measureType, args.isSecondaryUnit, readingsUnitItem.id)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "unit", readingsUnitItem.id
        )
        dismiss()
    }
}
