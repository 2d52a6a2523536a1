/*
 * Shows a full-height bottom sheet for finishing a batch. It holds a Compose column with gravity,
 * attenuation and ABV statistics, a rating and a notes field, all backed by ProjectStateViewModel.
 * The view model comes from viewModels() and is handed to the Hilt base class through
 * getViewModel(). onViewReady wires the toolbar's close and done actions, then posts the project
 * id from the navigation arguments to the view model. Saving happens only through the done menu
 * item, and the sheet closes only when that save reports success.
 */
package com.jalrezo.masterapp.projects.detail

import app.brewing.project.ProjectWithData
import app.loading.BatchCompletedFragmentArgs
import app.loading.HiltBatchCompletedFragment
import app.loading.ProjectStateViewModel
import android.content.res.Resources
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.getAttenuationStringified
import androidx.compose.foundation.lazy.grid.items
import com.jalrezo.masterapp.extensions.stringify
import com.google.android.material.bottomsheet.BottomSheetBehavior
import components.AppTopAppBarHeaderTitle
import components.LabeledSection
import components.RatingBar
import databinding.FragmentBottomSheetBinding
import databinding.toolbarLayout
import calculation.CalculationContext
import com.jalrezo.methods_library.fermentation.FermentationEnum
import components.NotesTextField
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import app.constants.cardCornerRadius

class BatchCompletedFragment :
    HiltBatchCompletedFragment<ProjectStateViewModel>() {
    /**
     * The JVM name differs from the getter Kotlin would generate, getViewModel(), which would
     * otherwise clash on the JVM with the overriding function below.
     */
    @get:JvmName("getStateViewModel")
    val viewModel: ProjectStateViewModel by viewModels()
    override fun getViewModel() = viewModel
    /**
     * Lazily read from the fragment's arguments bundle and only accessed in onViewReady, when the
     * bundle is in place.
     */
    private val navArgs by navArgs<BatchCompletedFragmentArgs>()


    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposeView() {
        // remember keyed on the view model keeps one Flow conversion of the LiveData across
        // recompositions. Starting from dataState.value means the first frame already shows
        // whatever project data is loaded, or null, instead of waiting for an emission.
        val projectWithData = remember(viewModel) { viewModel.dataState.asFlow() }.collectAsState(viewModel.dataState.value)

        // The stored notes and rating fill the fields once, when the project loads (ProjectStateViewModel).
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BottomSheetDefaults.DragHandle()

            AppTopAppBarHeaderTitle(stringResource(R.string.batch_completed_header_title))

            // Statistics need gravity readings, so they are shown only for app variants that
            // support fermentation, while rating and notes are always shown.
            if (JalreZoApp.currentApp.supportsFermentation) {
                renderStats(projectWithData.value)
            }
            // The rating and notes composables write straight into MutableState owned by the view
            // model, so the entered values outlive recomposition of this sheet.
            renderRating(projectResult = viewModel.projectResult)
            renderNotesInput(projectName = viewModel.projectName)
        }
    }

    override fun configureBehavior(bottomSheetBehavior: BottomSheetBehavior<*>) {
        super.configureBehavior(bottomSheetBehavior)
        // A peek height equal to the whole display height makes the sheet open fully instead of at
        // a partial collapsed height.
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        // With hiding disabled, dragging down cannot dismiss the sheet, so it is left only through
        // the close or done toolbar actions.
        bottomSheetBehavior.isHideable = false
    }

    override fun onBottomSheetAttached(view: View) {
        view.layoutParams = view.layoutParams.apply {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the sheet's view fills its parent's
            // height, in line with the full-screen peek height set in configureBehavior.
            height = -1
        }
    }

    override fun onViewReady() {
        // binding!! throws if the base class has not inflated the bottom sheet binding, so this
        // must only run once the view exists.
        val toolbar = (binding!! as FragmentBottomSheetBinding).toolbarLayout.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_baseline_close)
        toolbar.setNavigationOnClickListener { back() }

        toolbar.inflateMenu(R.menu.done)
        toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                // Done sets the batch to completed; the sheet closes once that is saved.
                R.id.done -> viewModel.save().observe(viewLifecycleOwner) { if (it.isSuccess) back() }
            }
            // Returning true reports every menu click as handled, including ids other than done.
            true
        }

        // Posted last, after the toolbar is wired. postValue delivers on the main thread
        // asynchronously, so the id reaches the view model after this method returns.
        viewModel.projectId.postValue(navArgs.projectId)
    }

    @Composable
    fun renderStats(projectWithData: ProjectWithData?) {
        // Without both an original and a final gravity no statistic can be computed, so the whole
        // grid is skipped rather than drawn with blanks.
        val originalGravity = projectWithData?.getOriginalGravity() ?: return
        val finalGravity = projectWithData.getFinalGravity() ?: return

        // Each setting is collected as Compose state; nothing is drawn until the repository emits.
        val measurementUnit by viewModel.repository.readingsUnitFlow.collectAsState(null)
        val fluidEnum by viewModel.repository.fermentationFlow.collectAsState(null)
        val parameters by viewModel.repository.conversionParameters.collectAsState(null)
        // The formula's constant (the wine standard's 131.25 unless set otherwise).
        val fermentationConstant by viewModel.repository.wineStandardConstantFlow.collectAsState(FermentationEnum.wineStandardConstant)
        // The conversion parameters and the readings unit are required. fluidEnum may still be
        // null and is passed on as is to calculateAbv.
        val conversion = parameters ?: return
        val unit = measurementUnit ?: return

        // The current app's method-library flavour, the configured constant and the temperature
        // from the conversion parameters are bundled into the context that calculateAbv receives.
        val abvCalculationContext = CalculationContext(
            JalreZoApp.currentApp.getMethodLibFlavour(), fermentationConstant.toDouble(), conversion.temperature
        )
        val fluidAbvStringified = finalGravity.calculateAbv(originalGravity, conversion, fluidEnum, abvCalculationContext).stringify()
        // A gravity that cannot be expressed in the selected unit shows as a dash in its cell.
        val originalGravityValue = originalGravity.getValueInUnit(unit, conversion)?.formatValue() ?: "—"
        val finalGravityValue = finalGravity.getValueInUnit(unit, conversion)?.formatValue() ?: "—"
        // Attenuation is computed from the raw gravity values rather than the unit-formatted
        // strings above.
        val attenuation = getAttenuationStringified(
            originalGravity.getRawValue(conversion), finalGravity.getRawValue(conversion), conversion, conversion
        )

        // Order matters for the two-column grid: gravities share the first row, attenuation
        // and ABV the second.
        val statistics = listOf(
            stringResource(R.string.original_gravity) to originalGravityValue,
            stringResource(R.string.final_gravity) to finalGravityValue,
            stringResource(R.string.attenuation) to attenuation,
            stringResource(R.string.abv) to fluidAbvStringified,
        )

        // The height is capped at 500dp because the grid sits inside a vertically scrolling
        // Column, and a lazy grid cannot be measured with an unbounded maximum height.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.heightIn(max = 500.dp),
            contentPadding = PaddingValues(horizontal = 2.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
        ) {
            // Items are addressed by index. With four statistics and two fixed columns this gives
            // two rows, and each cell shows a label above its value.
            items(statistics.size) { i ->
                Column {
                    Text(statistics[i].first)
                    Text(statistics[i].second)
                }
            }
        }
    }

    @Composable
    fun renderNotesInput(projectName: MutableState<String?>) {
        LabeledSection(
            stringResource(R.string.notes),
            {
                NotesTextField(projectName)
            },
        )
    }

    @Composable
    fun renderRating(projectResult: MutableState<Int?>) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Rounded card with the custom card background
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(cardCornerRadius))
                    .background(colorResource(R.color.backgroundCustomCardView)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppTopAppBarHeaderTitle(stringResource(R.string.rate_it))
                    // isEditable = true lets taps change projectResult, the rating state held by
                    // the view model.
                    RatingBar(projectResult, isEditable = true)
                }
            }
        }
    }
}
