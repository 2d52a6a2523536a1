/*
 * Shows the detail screen for one style record. StyleScreen asks StyleViewModel to load the style
 * by name, collects the style and colour-unit flows, and passes both to StyleCard once each is
 * non-null. StyleCard stacks the image, name and group above up to three cards: value ranges,
 * descriptive details and notes. Each card hides itself when it has nothing to show. The cards
 * share one rounded, themed background and the small helpers SecondaryLabel, LabeledText and
 * ValueRow, while JalreZoApp.shouldUseGenericDetailLayout decides whether a colour range is added
 * to the value card.
 */
package app.ui.style

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.color.BeerColorScale
import app.config.shouldUseGenericDetailLayout
import app.constants.Dimens as CardDimens
import app.constants.Dimens
import app.measurement.ProgressRange
import app.ui.components.DrawStyledText
import theme.getThemeColor
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults as TextStyleSpec
import typography.TextWeight
import app.ui.theme.appTopBarColors
import app.ui.widgets.AppText
import app.ui.widgets.BeerColorRange
import app.ui.widgets.ProjectImage
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.R

/**
 * Gap between a caption and the content beneath it, used by both the colour-range block and each
 * ValueRow, so changing it moves both.
 */
val spacingDp = 4.dp

/**
 * Back-only app bar with an empty title; the zero top inset keeps the bar from adding status-bar
 * padding of its own, and the arrow icon carries no content description.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StyleTopBar(
    onNavigationItemClicked: () -> Unit
) {
    TopAppBar(
        title = { },
        navigationIcon = {
            IconButton(onClick = onNavigationItemClicked) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        windowInsets = WindowInsets(top = 0.dp),
        colors = appTopBarColors()
    )
}

/**
 * Expects an already loaded style and colour unit, since nothing here waits for either. Children
 * are spaced with Arrangement.spacedBy, so a card composable that returns early emits nothing and
 * leaves no extra gap.
 */
@Composable
fun StyleCard(
    style: Style,
    unit: ColorUnit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dimens.screenPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProjectImage(
            context = context,
            projectTypeIcon = style.styleIcon,
            viewSize = 96
        )

        // Every style holds a name and a group; the cards below show the fields it has besides.
        AppText(text = style.name, style = TextStyleSpec(weight = TextWeight.bold, size = TextSize.headlineSmall), maxLines = 2)
        // Captions the bold name with the style's group in the small secondary style.
        SecondaryLabel(text = style.group)

        // The value card shows the ranges the style has and, for the generic layout, the colour
        // range; with neither it is left out.
        StyleValueRanges(
            style = style,
            unit = unit
        )

        // Emits nothing unless style.hasAdditionalInfo is true.
        StyleDetailsSection(style = style)

        // A null notes field drops the whole notes card.
        style.notes?.let { notes ->
            GeneralNotes(text = notes)
        }
    }
}

/**
 * Builds one StyleRangeItem per measurement the style bounds, in the fixed order below, and draws
 * them in one card. The third ProgressRange argument is 3 for the gravities, null for bitterness
 * and 1 for the rest. Worked case: minABV 4.5 with maxABV null gives ProgressRange(4.5, 15.0, 1),
 * while a style with both bitterness bounds null gets no bitterness row at all.
 */
@Composable
fun StyleValueRanges(
    style: Style,
    unit: ColorUnit
) {
    // Ranges with neither a minimum nor a maximum are left out; a missing bound falls back to a default
    val valueRows = listOfNotNull(
        if (style.minOriginalGravitySG == null && style.maxOriginalGravitySG == null) null
        else StyleRangeItem(
            R.string.original_gravity,
            ProgressRange(style.minOriginalGravitySG ?: 1.0, style.maxOriginalGravitySG ?: 1.2, 3),
            R.string.measurement_units_sg_short_name
        ),
        if (style.minFinalGravitySG == null && style.maxFinalGravitySG == null) null
        else StyleRangeItem(
            R.string.final_gravity,
            ProgressRange(style.minFinalGravitySG ?: 1.0, style.maxFinalGravitySG ?: 1.2, 3),
            R.string.measurement_units_sg_short_name
        ),
        if (style.minABV == null && style.maxABV == null) null
        else StyleRangeItem(
            R.string.abv,
            ProgressRange(style.minABV ?: 0.0, style.maxABV ?: 15.0, 1),
            R.string.percentage
        ),
        if (style.minBitternessIBU == null && style.maxBitternessIBU == null) null
        else StyleRangeItem(
            R.string.bitterness,
            ProgressRange(style.minBitternessIBU ?: 0, style.maxBitternessIBU ?: 100, null),
            R.string.ibu
        ),
        if (style.minHarvestBrix == null && style.maxHarvestBrix == null) null
        else StyleRangeItem(
            R.string.recording_wine_harvest_brix,
            ProgressRange(style.minHarvestBrix ?: 0.0, style.maxHarvestBrix ?: 30.0, 1),
            R.string.measurement_units_brix_short_name
        ),
        if (style.minSugarInHoney == null && style.maxSugarInHoney == null) null
        else StyleRangeItem(
            R.string.sugar_in_honey,
            ProgressRange(style.minSugarInHoney ?: 0.0, style.maxSugarInHoney ?: 30.0, 1),
            R.string.measurement_units_brix_short_name
        ),
        if (style.minPotentialAlcohol == null && style.maxPotentialAlcohol == null) null
        else StyleRangeItem(
            R.string.potential_alcohol,
            ProgressRange(style.minPotentialAlcohol ?: 0.0, style.maxPotentialAlcohol ?: 30.0, 1),
            R.string.percentage_v_v
        ),
        if (style.minTotalAcid == null && style.maxTotalAcid == null) null
        else StyleRangeItem(
            R.string.additional_value_total_acid_title,
            ProgressRange(style.minTotalAcid ?: 0.0, style.maxTotalAcid ?: 30.0, 1),
            R.string.grams_per_liter_short
        ),
        if (style.minPHValue == null && style.maxPHValue == null) null
        else StyleRangeItem(
            R.string.additional_value_ph_title,
            ProgressRange(style.minPHValue ?: 0.0, style.maxPHValue ?: 30.0, 1),
            R.string.additional_value_ph_unit
        ),
        if (style.minAlreNo == null && style.maxAlreNo == null) null
        else StyleRangeItem(
            R.string.additional_value_residual_sugar_title,
            ProgressRange(style.minAlreNo ?: 0.0, style.maxAlreNo ?: 30.0, 1),
            R.string.grams_per_liter_short
        )
    )
    // The card is skipped only when there are no rows and the generic layout is off; under the
    // generic layout it still appears, holding just the colour range. The flag is read again
    // below, so both reads need to agree within one composition.
    if (valueRows.isEmpty() && !JalreZoApp.shouldUseGenericDetailLayout()) return
    // Same rounded, themed card background as the details and notes cards.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CardDimens.cornerRadius))
            .background(getThemeColor(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row is wrapped in its own composable lambda, and DrawStyledText decides how to
        // place them. The string resources are resolved inside each lambda when it composes.
        DrawStyledText(
            modifier = Modifier.padding(8.dp),
            items = valueRows.map { row ->
                @Composable {
                    ValueRow(
                        modifier = Modifier,
                        label = stringResource(row.titleRes),
                        range = row.range,
                        unit = stringResource(row.unitRes)
                    )
                }
            }
        )
        // Only the generic layout shows the colour range, and it does so even when no value rows
        // exist.
        if (JalreZoApp.shouldUseGenericDetailLayout()) {
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimens.screenPadding)
                    .padding(bottom = Dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(spacingDp)
            ) {
                // The heading above the colour bar is the colour unit's own title, resolved with
                // the current Context.
                SecondaryLabel(text = unit.titleString(LocalContext.current))
                // A missing colour bound falls back to the matching end of
                // BeerColorScale.defaultSrmRange. A style with minColorSRM 10 and no maximum
                // therefore runs from 10 to that default's upper end. The bounds come from the SRM
                // fields, and unit is passed alongside them.
                BeerColorRange(
                    range = ProgressRange(
                        style.minColorSRM ?: BeerColorScale.defaultSrmRange.first,
                        style.maxColorSRM ?: BeerColorScale.defaultSrmRange.second,
                        null
                    ),
                    unit = unit
                )
            }
        }
    }
}

/**
 * Card of free-text impressions. Each of the seven fields adds a "Title: text" line only when it
 * is non-null, in the fixed order below, spaced 12dp apart.
 */
@Composable
fun StyleDetailsSection(style: Style) {
    if (!style.hasAdditionalInfo) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CardDimens.cornerRadius))
            .background(getThemeColor(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            style.colorImpression?.let {
                LabeledText(label = stringResource(R.string.style_color_impression_title), value = it)
            }
            style.clarityImpression?.let {
                LabeledText(label = stringResource(R.string.style_clarity_impression_title), value = it)
            }
            style.perceivedMaltAromaAndFlavor?.let {
                LabeledText(label = stringResource(R.string.style_perceived_malt_aroma_and_flavor_title), value = it)
            }
            style.perceivedHopAromaAndFlavor?.let {
                LabeledText(label = stringResource(R.string.style_perceived_hop_aroma_and_flavor_title), value = it)
            }
            style.perceivedBitterness?.let {
                LabeledText(label = stringResource(R.string.style_perceived_bitterness_title), value = it)
            }
            style.fermentation?.let {
                LabeledText(label = stringResource(R.string.style_fermentation_title), value = it)
            }
            style.body?.let {
                LabeledText(label = stringResource(R.string.style_body_title), value = it)
            }
        }
    }
}

/**
 * Notes card styled like the other cards, holding a single LabeledText under the general-notes
 * title.
 */
@Composable
fun GeneralNotes(text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CardDimens.cornerRadius))
            .background(getThemeColor(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            LabeledText(
                label = stringResource(R.string.general_notes),
                value = text
            )
        }
    }
}

/**
 * One Text holds a bold "label: " span followed by the value, so both wrap together as a single
 * paragraph. The bold weight comes from the bold TextStyleSpec, with FontWeight.Bold used only if
 * that style leaves the weight unset. The rest of the text, including alignment, follows the
 * default spec.
 */
@Composable
fun LabeledText(label: String, value: String) {
    val labelStyle = TextStyleSpec(weight = TextWeight.bold)
    val valueStyle = TextStyleSpec()
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontWeight = labelStyle.textStyle().fontWeight ?: FontWeight.Bold
                )
            ) {
                append("$label: ")
            }
            append(value)
        },
        style = valueStyle.textStyle(),
        textAlign = valueStyle.textStyle().textAlign,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * One-line small semibold caption in the secondary colour, used for the group name, the range
 * titles and the colour-unit heading.
 */
@Composable
fun SecondaryLabel(text: String) {
    AppText(
        text = text,
        style = TextStyleSpec(
            weight = TextWeight.semiBold,
            size = TextSize.tiny,
            color = TextColor.secondary
        ),
        maxLines = 1
    )
}

/**
 * Puts the caption above a line built as min, " - ", max, then the unit, each bound using the
 * range's own text formatting. The unit string is appended after a single space, and the value
 * line may wrap onto a second line.
 */
@Composable
fun ValueRow(
    modifier: Modifier,
    label: String,
    range: ProgressRange,
    unit: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacingDp)
    ) {
        SecondaryLabel(text = label)
        AppText(
            text = "${range.minText()} - ${range.maxText()} $unit",
            maxLines = 2
        )
    }
}

/**
 * StyleViewModel comes from Hilt unless the caller passes one.
 */
@Composable
fun StyleScreen(
    styleName: String,
    viewModel: StyleViewModel = hiltViewModel(),
    onNavigationItemClicked: () -> Unit
) {
    // The style is collected with lifecycle awareness, while colorUnit uses plain collectAsState
    // and starts at null.
    val style by viewModel.style.collectAsStateWithLifecycle()
    val colorUnit by viewModel.colorUnit.collectAsState(initial = null)
    // Keyed on styleName, so the load runs on first composition and again whenever the name
    // changes, but not on ordinary recomposition.
    LaunchedEffect(styleName) {
        viewModel.loadStyle(styleName)
    }
    Scaffold(
        topBar = { StyleTopBar(onNavigationItemClicked) },
        containerColor = getThemeColor(R.color.backgroundScreen)
    ) { innerPadding ->
        val currentStyle = style
        // Kotlin cannot smart-cast delegated state, so both values are copied to locals before the
        // null checks.
        val currentUnit = colorUnit
        // Until both the style and the colour unit have arrived, only the top bar and the screen
        // background are drawn, with no loading indicator.
        if (currentStyle != null && currentUnit != null) {
            Box(modifier = Modifier.padding(innerPadding)) {
                StyleCard(style = currentStyle, unit = currentUnit)
            }
        }
    }
}
