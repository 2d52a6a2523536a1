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
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import calculation.resolveContext
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.EnergyUnit
import com.jalrezo.masterapp.extensions.getAttenuationStringified
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.google.android.material.bottomsheet.BottomSheetBehavior
import components.AppTopAppBarHeaderTitle
import components.LabeledSection
import components.NotesTextField
import components.RatingBar
import databinding.FragmentBottomSheetBinding
import app.constants.cardCornerRadius
import measurement.MeasurementContext
import methods.CalculationContext
import settings.defaultSettings
import sheet.SheetHandle
import statistics.AbvStatistic
import statistics.AttenuationStatistic
import statistics.EnergyKcalStatistic
import statistics.EnergyKjStatistic
import statistics.FinalGravityStatistic
import statistics.OriginalGravityStatistic
import typography.TextStyleDefaults as AppTextStyle
import typography.TextAppearance

class BatchCompletedFragment :
    HiltBatchCompletedFragment<ProjectStateViewModel>() {
    override val viewModel: ProjectStateViewModel by viewModels()
    private val navArgs by navArgs<BatchCompletedFragmentArgs>()


    @Composable
    override fun ComposeView() {
        val projectWithData = viewModel.dataState.observeAsState()

        // These writes run on every recomposition, copying the loaded project's name and sortOrder
        // into the view model's state; while data is still null the name becomes an empty string
        // and the result becomes null.
        viewModel.projectName.value = projectWithData.value?.project?.name ?: ""
        viewModel.projectResult.value = projectWithData.value?.project?.sortOrder

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SheetHandle()

            AppTopAppBarHeaderTitle(
                stringResource(R.string.batch_completed_header_title),
                style = TextAppearance(AppTextStyle.largeTitle)
            )

            // Statistics appear only in app flavours that support fermentation; rating and notes
            // are always shown.
            if (JalreZoApp.current.supportsFermentation) {
                renderStats(projectWithData.value)
            }
            renderRating(projectResult = viewModel.projectResult)
            // The notes field edits projectName, so text typed here takes the project's name slot
            // in the view model.
            renderNotesInput(projectName = viewModel.projectName)
        }
    }

    override fun n(bottomSheetBehavior: BottomSheetBehavior<FrameLayout>) {
        super.n(bottomSheetBehavior)
        // Peek height is the full screen height in pixels, so the sheet opens fully expanded
        // instead of at a partial peek.
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        // Not hideable, so a downward drag cannot dismiss the sheet; it is closed only through the
        // toolbar's close or done actions.
        bottomSheetBehavior.isHideable = false
    }

    override fun j(view: View) {
        view.layoutParams = view.layoutParams.apply {
            // -1 is the layout-params value for MATCH_PARENT, so the sheet content fills the
            // available height.
            height = -1
        }
    }

    override fun o() {
        val toolbar = (binding!! as FragmentBottomSheetBinding).toolbarLayout.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_baseline_close)
        toolbar.setNavigationOnClickListener { back() }

        toolbar.inflateMenu(R.menu.done)
        toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.done -> {
                    back()
                }
            }
            true
        }

        // Posting the project id goes last, after the toolbar is set up, so loading the project
        // data starts only once the screen is ready.
        viewModel.projectId.postValue(navArgs.projectId)
    }

    @Composable
    fun renderStats(projectWithData: ProjectWithData?) {
        // With no original or final gravity nothing is drawn, because each early return leaves
        // this composable before the grid is built.
        val originalGravity =
            projectWithData?.originalGravity
                ?: return

        val finalGravity =
            projectWithData.finalGravity
                ?: return

        // Each setting is collected as Compose state with a fallback shown until the repository
        // emits, so the numbers may be drawn once with defaults and then again.
        val measurementUnit by viewModel.repository.readingsUnit
            .collectAsState(JalreZoApp.defaultSettings.readingsUnit)
        val showExtendedDigits by viewModel.repository.showExtendedDigits.collectAsState(false)
        val density by viewModel.repository.fermentationFluidDensity.collectAsState(
            JalreZoApp.current.appConfig.fermentationFluidDensity?.toFloat()
        )
        val fermentationConstant by viewModel.repository.fermentationConstant
            .collectAsState(FermentationEnum.wineStandardConstant)
        val fluidEnum by viewModel.repository.fermentationFluid
            .collectAsState(JalreZoApp.current.appConfig.fermentationFluid)
        val measurementContext by viewModel.repository.measurementContext
            .collectAsState(MeasurementContext())

        // Each gravity is resolved against its own measurement, so the original and final readings
        // are converted with their own contexts.
        val originalContext = resolveContext(measurementContext, projectWithData, originalGravity)
        val finalContext = resolveContext(measurementContext, projectWithData, finalGravity)

        val abvCalculationContext = CalculationContext(
            JalreZoApp.current.methodLibFlavour,
            density?.toDouble(),
            fermentationConstant?.toDouble()
        )

        val fluidAbvStringified = finalGravity.calculateAbv(
            originalGravity,
            finalContext,
            fluidEnum,
            abvCalculationContext
        ).stringify()
        // An em dash stands in when the value cannot be expressed in the chosen readings unit.
        val originalGravityValue =
            originalGravity.getValueInUnit(measurementUnit, originalContext)?.formatValue(
                showExtendedDigits
            ) ?: "—"
        val finalGravityValue =
            finalGravity.getValueInUnit(measurementUnit, finalContext)?.formatValue(
                showExtendedDigits
            ) ?: "—"

        // Both raw values are taken with the final measurement's context
        val attenuation = originalGravity.getRawValue(finalContext).getAttenuationStringified(
            finalGravity.getRawValue(finalContext),
            originalContext,
            finalContext
        )

        val context = MasterApp.appContext
        val originalGravityItem = OriginalGravityStatistic(
            context,
            originalGravityValue,
            measurementUnit,
            showExtendedDigits
        )
        val finalGravityItem = FinalGravityStatistic(
            context,
            finalGravityValue,
            measurementUnit,
            showExtendedDigits
        )
        val abvItem = AbvStatistic(context, fluidAbvStringified, false)
        val attenuationItem = AttenuationStatistic(context, attenuation)

        // Only the first energy reference is used; with none, the kcal and kJ tiles are left out
        // and the grid shows four tiles instead of six.
        val energyReference = viewModel.repository.energyReferences.firstOrNull()
        val statistics = if (energyReference != null) {
            val energyKcal = finalGravity.formatEnergy(
                originalGravity,
                JalreZoApp.current.methodLibFlavour,
                finalContext,
                energyReference,
                EnergyUnit.Kcal
            )
            val energyKj = finalGravity.formatEnergy(
                originalGravity,
                JalreZoApp.current.methodLibFlavour,
                finalContext,
                energyReference,
                EnergyUnit.Kj
            )

            // Order matters for the two-column grid: gravities share the first row, attenuation
            // and ABV the second, and the energy pair the third.
            listOf(
                originalGravityItem,
                finalGravityItem,
                attenuationItem,
                abvItem,
                EnergyKcalStatistic(context, energyKcal),
                EnergyKjStatistic(context, energyKj)
            )
        } else {
            listOf(originalGravityItem, finalGravityItem, attenuationItem, abvItem)
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.heightIn(max = 500.dp),
            contentPadding = PaddingValues(horizontal = 2.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
        ) {
            items(statistics) { statistic ->
                statistic.Content()
            }
        }
    }

    @Composable
    fun renderNotesInput(projectName: MutableState<String>) {
        LabeledSection(
            stringResource(R.string.notes),
            {
                // Typing updates the passed MutableState directly, with no separate save step
                // inside this composable.
                NotesTextField(projectName)
            },
            0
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
                    RatingBar(projectResult, isEditable = true)
                }
            }
        }
    }
}
