package com.jalrezo.masterapp.measurement.views

import android.view.View
import androidx.fragment.app.viewModels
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
import config.appConfig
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
        @JvmStatic
        fun ReadingsUnit.toDialogItem() = ReadingsUnitLayoutFormSelectionItem(
            this.getLayoutFormTitleResId(),
            this.name,
            isPremium,
            isLabMeisterSunsetUnit(JalreZoApp.appSettings.methodLibFlavour)
        )
    }

    override fun applyInsets(view: View) {
        view.applyWindowInsets { bottom = true }
        binding.scrollContainer.applyWindowInsets { top = true }
    }

    override fun setupViews() {
        observeResult<Boolean>(
            R.id.unitPickerDialog,
            "hasPremium"
        ) {
            // A premium change alters how items render, so every row is redrawn rather than a
            // single one.
            unitAdapter.notifyDataSetChanged()
        }
        // The adapter is created after the observer is registered; the observer only runs later,
        // once this assignment has happened.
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
        unitAdapter.currentList.forEachIndexed { index, settingsItem ->
            val wasSelected = settingsItem.selected
            settingsItem.selected = false
            if (wasSelected) {
                unitAdapter.notifyItemChanged(index)
            }
        }

        val measureType: MeasureType = args.measureType

        val temperatureUnit: TemperatureUnit =
            viewModel.dataStoreRepository.temperatureUnit.firstBlocking()

        val refractiveUnits =
            JalreZoApp.appConfig.supportedReadingsUnits.filter {
                it.getSupportedMeasureType().contains(MeasureType.zalveza)
            }.sortedByFullText(requireContext())

        val densityMeterUnits =
            JalreZoApp.appConfig.supportedReadingsUnits.filter {
                it.getSupportedMeasureType().contains(MeasureType.densitymeter)
            }.sortedByFullText(requireContext())

        // Any measure type other than densitymeter, including unsupported ones, gets the
        // zalveza unit list.
        var items: MutableList<SettingsItem> =
            if (measureType == MeasureType.densitymeter) densityMeterUnits.map { it.toDialogItem() }
                .toMutableList() else refractiveUnits.map { it.toDialogItem() }.toMutableList()

        items =
            if (args.isSecondaryUnit) {
                val item = SecondaryTemperatureUnitItem(temperatureUnit)
                val selectedUnit: ReadingsUnit? =
                    viewModel.dataStoreRepository.secondaryUnit.firstBlocking()

                // No stored secondary unit means the temperature item is the current choice, so
                // every readings unit is cleared.
                if (selectedUnit == null) {
                    item.selected = true
                    items.forEach { it.selected = false }
                } else {
                    // Matches on the unit name, which is the item id set by toDialogItem; at most
                    // one readings unit is selected.
                    items.forEach { it.selected = it.id == selectedUnit.name }
                }
                // The temperature option is always appended last, after the sorted units.
                items.add(item)

                items
            } else {
                val selectedUnit: ReadingsUnit? =
                    when (args.measureType) {
                        MeasureType.densitymeter -> viewModel.dataStoreRepository.densityUnit.firstBlocking()
                        MeasureType.zalveza -> viewModel.dataStoreRepository.refractiveIndexUnit.firstBlocking()
                        else -> null
                    }

                items.forEach { it.selected = it.id == selectedUnit?.name }

                items
            }

        // Submitted once, after selection flags are set on the items themselves, so the list
        // arrives already marked.
        unitAdapter.submitList(items)

        binding.titleView.setOnClickListener {
            dismiss()
        }
    }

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
