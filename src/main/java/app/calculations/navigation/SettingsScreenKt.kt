package app.calculations.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.db.dimensionValue
import app.db.sectionContent
import app.common2.AbvSettings
import app.theme.AppColor
import typography.TextStyleDefaults as AppTextStyle
import app.constants.Dimens as Dimensions
import app.ui.widgets.FormChevron
import app.ui.widgets.FormDivider
import app.ui.widgets.FormItemHorizontalPadding
import app.ui.widgets.FormItemVerticalPadding
import app.ui.widgets.FormListItem
import app.ui.widgets.IndicatorBadge
import app.ui.widgets.SectionCard
import app.ui.widgets.clickableRow
import app.ui.widgets.localizedString
import app.util.selected
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    navigate: (String, Boolean) -> Unit
) {
    // Starts false so no badge shows before the repository's first value arrives.
    val viewModelState = viewModel.flow.collectAsState(initial = false)

    Column(
        modifier = Modifier.padding(dimensionValue(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SectionCard(
            null,
            sectionContent {
                // The General entry is hidden in restricted mode even when the selected app
                // supports it; its divider goes with it so no stray divider remains.
                if (JalreZoApp.selected().supportsGeneralSettings &&
                    !AbvSettings.isRestrictedMode()) {
                    FormListItem(
                        headline = localizedString(R.string.general),
                        onClick = remember(navigate) {
                            // Index 0 is the General destination; remember keyed on navigate keeps
                            // the same action object across recompositions unless navigate
                            // changes.
                            CalculationNavigationAction(navigate, 0)
                        }
                    )
                    FormDivider()
                }

                FormListItem(
                    headline = localizedString(R.string.easydens),
                    onClick = remember(navigate) {
                        // EasyDens is always listed, at index 1.
                        CalculationNavigationAction(navigate, 1)
                    }
                )

                // The divider sits inside this branch so it appears only when a SmartRef row
                // follows.
                if (AbvSettings.current().appConfig.smartRefEnabled) {
                    FormDivider()

                    val onClick = remember(
                        navigate
                    ) {
                        CalculationNavigationAction(
                            navigate, 2
                        )
                    }

                    // Built by hand rather than with FormListItem so the indicator badge can sit
                    // beside the title while the chevron stays at the far end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = FormItemVerticalPadding)
                            .padding(horizontal = FormItemHorizontalPadding)
                            .clickableRow(onClick),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(horizontalArrangement = Arrangement.spacedBy(Dimensions.spacingSmall)) {
                            Text(
                                localizedString(R.string.smartref),
                                style = AppTextStyle(color = AppColor.primary).toTextStyle()
                            )
                            // Reading value here recomposes this part whenever the repository flow
                            // emits.
                            if (viewModelState.value) {
                                IndicatorBadge(null)
                            }
                        }
                        FormChevron()
                    }
                }
            }
        )
    }
}
