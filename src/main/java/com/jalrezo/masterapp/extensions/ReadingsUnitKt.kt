/*
 * Attaches per-unit lookup tables to ReadingsUnit: each extension switches on the unit and returns
 * string resource ids for its names and labels, the instruments that can show it, an optional
 * user-tunable parameter, or whether high-resolution continuous readings are averaged. Most of
 * these tables are when expressions with no else branch, so the compiler demands a branch for
 * every ReadingsUnit constant, and a new unit cannot be added without updating each of them.
 * getBaseDeviceType combines UnitRegistry with the current app's configuration, and
 * sortedByFullText reuses the full-name table to order units alphabetically. The last dialog
 * function sends users of certain units, picked by enum position, to another JalreZoApp flavour.
 */
package com.jalrezo.masterapp.extensions

import androidx.appcompat.app.AlertDialog
import marketing.MarketingUrls
import app.measurement.units.UnitRegistry
import android.content.Intent
import android.net.Uri

import android.content.Context

import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

import java.util.Locale

import kotlin.NoWhenBranchMatchedException

/**
 * True only when a SMARTREF1 device reads one of four units: custom TDS, salinity ppt, TDS or
 * Brix. Every other unit, and these four on any other DeviceType, yield false. Example: Brix on
 * SMARTREF1 gives true, Brix on any other device gives false, and Plato gives false on every
 * device. Because of the else branch, a newly added unit defaults to no averaging rather than
 * causing a compile error.
 */
fun ReadingsUnit.averageMeasurementsInContinuousHighResMode(deviceType: DeviceType): Boolean = when (this) {
    // Each true branch reduces to the same equality test, so letting a unit average on a second
    // device means widening that unit's condition here.
    ReadingsUnit.TotalDissolvedSolidsCustom -> if (deviceType == DeviceType.SMARTREF1) { true } else { false }
    ReadingsUnit.SalinityPartsPerThousand -> if (deviceType == DeviceType.SMARTREF1) { true } else { false }
    ReadingsUnit.TotalDissolvedSolids -> if (deviceType == DeviceType.SMARTREF1) { true } else { false }
    ReadingsUnit.Brix -> if (deviceType == DeviceType.SMARTREF1) { true } else { false }
    else -> false
}

/**
 * Resolves which device type a unit's readings belong to. The registry lookup for this unit in the
 * current app can yield null, and so can its saveRawValueAs. Either null skips the mapping and
 * falls back to the default device type of the current app's defaultMeasurementMethod. When
 * saveRawValueAs is present, its ordinal picks a MeasureType, and that type's getDefaultDeviceType
 * gives the answer.
 */
fun ReadingsUnit.getBaseDeviceType(): DeviceType =
    UnitRegistry.getUnitForCalculation(this, JalreZoApp.currentApp)?.saveRawValueAs?.let { saveRawValueAs ->
        // Maps the raw-value type to the instrument that records it
        when (saveRawValueAs.ordinal) {
            // Only ordinals 0, 1 and 2 are mapped. Any other ordinal throws
            // NoWhenBranchMatchedException out of the let instead of reaching the fallback.
            // Reordering the constants of saveRawValueAs's enum changes which instrument each one
            // maps to, with no compile error.
            0 -> MeasureType.densitymeter
            1 -> MeasureType.zalveza
            2 -> MeasureType.phmeter
            else -> throw NoWhenBranchMatchedException()
        }
    }?.getDefaultDeviceType() ?: JalreZoApp.currentApp.appConfig.defaultMeasurementMethod.getDefaultDeviceType()

/**
 * Only these three units expose a tunable parameter; every other unit returns null, which callers
 * must treat as nothing to configure. Each parameter is keyed by the unit's own
 * customParameterPreferenceKey. In every branch the three unnamed floats follow one pattern: the
 * third lies between the first two.
 */
fun ReadingsUnit.getConfigurableParameter(): ConfigurableParameter? = when (this) {
    // Floats 0.8, 0.9 and 0.85: here the third is exactly the midpoint of the first two, (0.8 +
    // 0.9) / 2 = 0.85.
    ReadingsUnit.TotalDissolvedSolidsCustom -> ConfigurableParameter(
        this.customParameterPreferenceKey,
        R.string.measurement_units_tds_short_name,
        R.string.measurement_units_tds_custom_parameter_name,
        R.string.measurement_units_tds_custom_parameter_desc,
        0.8f,
        0.9f,
        0.85f,
        learnMoreUrlString = "https://www.zalveza.example"
    )
    // Floats 0.5, 3.0 and 1.0: the third lies inside the first two but is not their midpoint (that
    // would be 1.75), so no midpoint rule can be assumed across branches.
    ReadingsUnit.CuttingOil -> ConfigurableParameter(
        this.customParameterPreferenceKey,
        R.string.measurement_units_cutting_oil_custom_parameter_title,
        R.string.measurement_units_cutting_oil_custom_parameter_name,
        R.string.measurement_units_cutting_oil_custom_parameter_desc,
        0.5f,
        3.0f,
        1.0f,
        learnMoreUrlString = "https://support.example/hc/en-us/articles/8065874167964-How-can-I-determine-the-cutting-oil-concentration-"
    )
    // Floats 0.5, 0.7 and 0.56 again put the third between the first two, and the learn-more link
    // comes from MarketingUrls rather than from a literal.
    ReadingsUnit.PotentialAlcoholBrix -> ConfigurableParameter(
        this.customParameterPreferenceKey,
        R.string.measurement_units_potential_alcohol_brix_more_options_title,
        R.string.measurement_units_cutting_oil_custom_parameter_name,
        R.string.measurement_units_potential_alcohol_brix_custom_parameter_desc,
        0.5f,
        0.7f,
        0.56f,
        learnMoreUrlString = MarketingUrls.potentialAlcoholUrl
    )
    else -> null
}

/**
 * Gives the same pair as getMeasureScreenStringPair for every unit except Plato. Plato is labelled
 * here with the weight-percentage string and no suffix, instead of plato_short_name. The return
 * type is inferred as a Pair of a string id and a nullable suffix id, matching the other function.
 */
fun ReadingsUnit.getFermentedUnitName() = when (this) {
    ReadingsUnit.Plato -> Pair(
        R.string.percentage_w_w,
        null
    )
    else -> getMeasureScreenStringPair()
}

/**
 * Returns each unit's full-name string resource. sortedByFullText sorts by the resolved text of
 * these ids, so changing a string here can also move that unit in a sorted list.
 */
fun ReadingsUnit.getLayoutFormTitleResId(): Int = when (this) {
    // TotalDissolvedSolidsCustom has its own full name here, although its list label is the same
    // tds_short_name that TotalDissolvedSolids uses.
    ReadingsUnit.TotalDissolvedSolidsCustom -> R.string.measurement_units_tds_custom_full_name
    ReadingsUnit.CuttingOil -> R.string.measurement_units_cutting_oil_full_name
    ReadingsUnit.PotentialAlcoholBrix -> R.string.measurement_units_potential_alcohol_brix_full_name
    ReadingsUnit.Density -> R.string.measurement_units_density_full_name
    ReadingsUnit.NihonshuDo -> R.string.measurement_units_nihonshu_do_smv_full_name
    ReadingsUnit.AlcoholByVolumeAt20C -> R.string.measurement_units_abv_at_20_full_name
    ReadingsUnit.AlcoholByVolumeAt15C -> R.string.measurement_units_abv_at_15_full_name
    ReadingsUnit.AlcoholByVolume -> R.string.measurement_units_abv_full_name
    ReadingsUnit.AlcoholByWeight -> R.string.measurement_units_abw_full_name
    ReadingsUnit.AlcoholProofUS -> R.string.measurement_units_proof_us_full_name
    ReadingsUnit.AlcoholProofUK -> R.string.measurement_units_proof_uk_full_name
    ReadingsUnit.RefractiveIndex -> R.string.measurement_units_refractive_index_full_name
    ReadingsUnit.RefractiveIndexAt20C -> R.string.measurement_units_refractive_index_atc_full_name
    ReadingsUnit.SalinitySG2020 -> R.string.measurement_units_sg_salinity_2020_full_name
    ReadingsUnit.PracticalSalinityUnits -> R.string.measurement_units_psu_full_name
    ReadingsUnit.SalinityPartsPerThousand -> R.string.measurement_units_ppt_full_name
    ReadingsUnit.TotalDissolvedSolids -> R.string.measurement_units_tds_full_name
    ReadingsUnit.UrineSG2020Cat -> R.string.cat_urine_sg2020_full_name
    ReadingsUnit.UrineSG2020Dog -> R.string.dog_urine_sg2020_full_name
    ReadingsUnit.UrineSg2020LargeMammal -> R.string.large_mammal_urine_sg2020_full_name
    ReadingsUnit.UrineSg2020Human -> R.string.human_urine_sg2020_full_name
    ReadingsUnit.CalciumChlorideByWeight -> R.string.measurement_units_calcium_chloride_full_name
    ReadingsUnit.CornSyrupAC28DE -> R.string.measurement_units_csac_28_full_name
    ReadingsUnit.CornSyrupAC42DE -> R.string.measurement_units_csac_42_full_name
    ReadingsUnit.CornSyrupAC55DE -> R.string.measurement_units_csac_55_full_name
    ReadingsUnit.CornSyrupDC32DE -> R.string.measurement_units_csdc_32_full_name
    ReadingsUnit.CornSyrupDC63DE -> R.string.measurement_units_csdc_63_full_name
    ReadingsUnit.CornSyrupDC70DE -> R.string.measurement_units_csdc_70_full_name
    ReadingsUnit.CornSyrupDC95DE -> R.string.measurement_units_csdc_95_full_name
    ReadingsUnit.EthyleneGlycolByWeight -> R.string.measurement_units_weight_ethylene_glycol_full_name
    ReadingsUnit.EthyleneGlycolByVolume -> R.string.measurement_units_concentration_ethylene_glycol_full_name
    ReadingsUnit.EthyleneGlycolCelsius -> R.string.measurement_units_freezing_point_ethylene_glycol_full_name
    ReadingsUnit.EthyleneGlycolFahrenheit -> R.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_full_name
    ReadingsUnit.FructoseByWeight -> R.string.measurement_units_fructose_concentration_full_name
    ReadingsUnit.GlucoseByWeight -> R.string.measurement_units_glucose_concentration_full_name
    ReadingsUnit.HFCS42 -> R.string.measurement_units_hfcs_42_full_name
    ReadingsUnit.HFCS55 -> R.string.measurement_units_hfcs_55_full_name
    ReadingsUnit.HFCS90 -> R.string.measurement_units_hfcs_90_full_name
    ReadingsUnit.HMCS42 -> R.string.measurement_units_hmcs_42_full_name
    ReadingsUnit.HMCS50 -> R.string.measurement_units_hmcs_50_full_name
    ReadingsUnit.HoneyMoisture -> R.string.measurement_units_honey_moisture_full_name
    ReadingsUnit.InvertSugar -> R.string.measurement_units_invert_sugar_concentration_full_name
    ReadingsUnit.OechsleGer -> R.string.measurement_units_oechsle_ger_full_name
    ReadingsUnit.PropyleneGlycolCelsius -> R.string.measurement_units_freezing_point_propylene_glycol_full_name
    ReadingsUnit.PropyleneGlycolFahrenheit -> R.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_full_name
    ReadingsUnit.PropyleneGlycolByWeight -> R.string.measurement_units_weight_propylene_glycol_full_name
    ReadingsUnit.PropyleneGlycolByVolume -> R.string.measurement_units_concentration_propylene_glycol_full_name
    ReadingsUnit.SodiumChlorideByWeight -> R.string.sodium_chloride_ww_full_name
    ReadingsUnit.SodiumChlorideGramsPerLiter -> R.string.sodium_chloride_concentration_full_name
    ReadingsUnit.PotentialAlcoholOechsle -> R.string.measurement_units_potential_alcohol_oechsle_full_name
    ReadingsUnit.SG2020 -> R.string.measurement_units_sg_2020_full_name
    ReadingsUnit.SG2004 -> R.string.measurement_units_sg_204_full_name
    ReadingsUnit.SG1515 -> R.string.measurement_units_sg_1515_full_name
    ReadingsUnit.Brix -> R.string.measurement_units_brix_full_name
    ReadingsUnit.Plato -> R.string.measurement_units_plato_full_name
    ReadingsUnit.Babo -> R.string.measurement_units_babo_full_name
    ReadingsUnit.Baume -> R.string.measurement_units_baume_full_name
    ReadingsUnit.KlosterneuburgerMostWaage -> R.string.measurement_units_kmw_full_name
    ReadingsUnit.SugarConcentration -> R.string.measurement_units_residual_sugar_full_name
    ReadingsUnit.OechsleCh -> R.string.measurement_units_sucrose_oechsle_full_name
}

/**
 * Short label for a unit in a list. Several units share one id: AlcoholByVolume,
 * PotentialAlcoholBrix and PotentialAlcoholOechsle all give percentage_v_v, so the list text alone
 * does not tell them apart.
 */
fun ReadingsUnit.getListItemTitle(): Int = when (this) {
    ReadingsUnit.TotalDissolvedSolidsCustom -> R.string.measurement_units_tds_short_name
    ReadingsUnit.CuttingOil -> R.string.measurement_units_cutting_oil_short_name
    ReadingsUnit.PotentialAlcoholBrix -> R.string.percentage_v_v
    ReadingsUnit.Density -> R.string.measurement_units_density_short_name
    ReadingsUnit.NihonshuDo -> R.string.measurement_units_nihonshu_do_smv_short_name
    ReadingsUnit.AlcoholByVolumeAt20C -> R.string.measurement_units_abv_at_20_short_name
    ReadingsUnit.AlcoholByVolumeAt15C -> R.string.measurement_units_abv_at_15_short_name
    ReadingsUnit.AlcoholByVolume -> R.string.percentage_v_v
    ReadingsUnit.AlcoholByWeight -> R.string.percentage_w_w
    ReadingsUnit.AlcoholProofUS -> R.string.measurement_units_proof_us_short_name
    ReadingsUnit.AlcoholProofUK -> R.string.measurement_units_proof_uk_short_name
    ReadingsUnit.RefractiveIndex -> R.string.measurement_units_refractive_index_short_name
    // RefractiveIndexAt20C uses the settings-view variant of its short name here, whereas the
    // measure-screen pair combines the plain short name with a separate suffix.
    ReadingsUnit.RefractiveIndexAt20C -> R.string.measurement_units_refractive_index_atc_short_settings_view
    ReadingsUnit.SalinitySG2020 -> R.string.measurement_units_sg_2020_short_name
    ReadingsUnit.PracticalSalinityUnits -> R.string.measurement_units_psu_short_name
    ReadingsUnit.SalinityPartsPerThousand -> R.string.measurement_units_ppt_short_name
    ReadingsUnit.TotalDissolvedSolids -> R.string.measurement_units_tds_short_name
    ReadingsUnit.UrineSG2020Cat -> R.string.measurement_units_cat_urine_sg_2020_short_name
    ReadingsUnit.UrineSG2020Dog -> R.string.measurement_units_dog_urine_sg_2020_short_name
    ReadingsUnit.UrineSg2020LargeMammal -> R.string.measurement_units_large_mammal_sg_2020_short_name
    ReadingsUnit.UrineSg2020Human -> R.string.measurement_units_human_urine_sg_2020_short_name
    ReadingsUnit.CalciumChlorideByWeight -> R.string.measurement_units_calcium_chloride_short_name
    ReadingsUnit.CornSyrupAC28DE -> R.string.measurement_units_csac_28_short_name
    ReadingsUnit.CornSyrupAC42DE -> R.string.measurement_units_csac_42_short_name
    ReadingsUnit.CornSyrupAC55DE -> R.string.measurement_units_csac_55_short_name
    ReadingsUnit.CornSyrupDC32DE -> R.string.measurement_units_csdc_32_short_name
    ReadingsUnit.CornSyrupDC63DE -> R.string.measurement_units_csdc_63_short_name
    ReadingsUnit.CornSyrupDC70DE -> R.string.measurement_units_csdc_70_short_name
    ReadingsUnit.CornSyrupDC95DE -> R.string.measurement_units_csdc_95_short_name
    ReadingsUnit.EthyleneGlycolByWeight -> R.string.measurement_units_weight_ethylene_glycol_short_name
    ReadingsUnit.EthyleneGlycolByVolume -> R.string.measurement_units_concentration_ethylene_glycol_short_name
    ReadingsUnit.EthyleneGlycolCelsius -> R.string.measurement_units_freezing_point_ethylene_glycol_short_name
    ReadingsUnit.EthyleneGlycolFahrenheit -> R.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_short_name
    ReadingsUnit.FructoseByWeight -> R.string.measurement_units_fructose_concentration_short_name
    ReadingsUnit.GlucoseByWeight -> R.string.measurement_units_glucose_concentration_short_name
    ReadingsUnit.HFCS42 -> R.string.measurement_units_hfcs_42_short_name
    ReadingsUnit.HFCS55 -> R.string.measurement_units_hfcs_55_short_name
    ReadingsUnit.HFCS90 -> R.string.measurement_units_hfcs_90_short_name
    ReadingsUnit.HMCS42 -> R.string.measurement_units_hmcs_42_short_name
    ReadingsUnit.HMCS50 -> R.string.measurement_units_hmcs_50_short_name
    ReadingsUnit.HoneyMoisture -> R.string.measurement_units_honey_moisture_short_name
    ReadingsUnit.InvertSugar -> R.string.measurement_units_invert_sugar_concentration_short_name
    ReadingsUnit.OechsleGer -> R.string.measurement_units_oechsle_short_name
    ReadingsUnit.PropyleneGlycolCelsius -> R.string.measurement_units_freezing_point_propylene_glycol_short_name
    ReadingsUnit.PropyleneGlycolFahrenheit -> R.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_short_name
    ReadingsUnit.PropyleneGlycolByWeight -> R.string.measurement_units_weight_propylene_glycol_bubble_shortcut
    ReadingsUnit.PropyleneGlycolByVolume -> R.string.measurement_units_concentration_propylene_glycol_short_name
    ReadingsUnit.SodiumChlorideByWeight -> R.string.measurement_units_sodium_chloride_ww_short_name
    ReadingsUnit.SodiumChlorideGramsPerLiter -> R.string.measurement_units_sodium_chloride_gl_short_name
    ReadingsUnit.PotentialAlcoholOechsle -> R.string.percentage_v_v
    // SG2020 and SalinitySG2020 both resolve to sg_2020_short_name in this table.
    ReadingsUnit.SG2020 -> R.string.measurement_units_sg_2020_short_name
    ReadingsUnit.SG2004 -> R.string.measurement_units_sg_204_short_name
    ReadingsUnit.SG1515 -> R.string.measurement_units_sg_1515_short_name
    ReadingsUnit.Brix -> R.string.measurement_units_brix_short_name
    ReadingsUnit.Plato -> R.string.measurement_units_plato_short_name
    ReadingsUnit.Babo -> R.string.measurement_units_babo_short_name
    ReadingsUnit.Baume -> R.string.measurement_units_sucrose_baume_short_name
    ReadingsUnit.KlosterneuburgerMostWaage -> R.string.measurement_units_sucrose_kmw_short_name
    ReadingsUnit.SugarConcentration -> R.string.grams_per_liter_short
    ReadingsUnit.OechsleCh -> R.string.measurement_units_oechsle_short_name
}

/**
 * Builds the two-part label for the measurement screen: first the main unit string id, then an
 * optional suffix id, or null when the main label stands alone. Because some branches pass a
 * literal null, the inferred type is Pair<Int, Int?>, so callers must check the second element.
 * Example: SG2004 yields sg_short_name with suffix _20slash4, while Brix yields its short name and
 * null.
 */
fun ReadingsUnit.getMeasureScreenStringPair() = when (this) {
    ReadingsUnit.TotalDissolvedSolidsCustom -> Pair(R.string.measurement_units_tds_short_name, R.string.custom_tds_suffix)
    ReadingsUnit.CuttingOil -> Pair(R.string.measurement_units_cutting_oil_short_name, null)
    ReadingsUnit.PotentialAlcoholBrix -> Pair(R.string.percentage_v_v, null)
    ReadingsUnit.Density -> Pair(R.string.measurement_units_density_short_name, null)
    ReadingsUnit.NihonshuDo -> Pair(R.string.measurement_units_nihonshu_do_smv_short_name, null)
    // The two ABV temperature variants share percentage_v_v and differ only by suffix, at20 versus
    // at15; plain AlcoholByVolume has no suffix.
    ReadingsUnit.AlcoholByVolumeAt20C -> Pair(R.string.percentage_v_v, R.string.at20)
    ReadingsUnit.AlcoholByVolumeAt15C -> Pair(R.string.percentage_v_v, R.string.at15)
    ReadingsUnit.AlcoholByVolume -> Pair(R.string.percentage_v_v, null)
    ReadingsUnit.AlcoholByWeight -> Pair(R.string.percentage_w_w, null)
    // Both proof units share degrees_proof and are told apart only by the us or uk suffix.
    ReadingsUnit.AlcoholProofUS -> Pair(R.string.degrees_proof, R.string.us)
    ReadingsUnit.AlcoholProofUK -> Pair(R.string.degrees_proof, R.string.uk)
    ReadingsUnit.RefractiveIndex -> Pair(R.string.measurement_units_refractive_index_short_name, null)
    ReadingsUnit.RefractiveIndexAt20C -> Pair(R.string.measurement_units_refractive_index_atc_short_name, R.string.measurement_units_refractive_index_atc_shortcut)
    ReadingsUnit.SalinitySG2020 -> Pair(R.string.measurement_units_sg_short_name, R.string._20slash20)
    ReadingsUnit.PracticalSalinityUnits -> Pair(R.string.measurement_units_psu_short_name, null)
    ReadingsUnit.SalinityPartsPerThousand -> Pair(R.string.measurement_units_ppt_short_name, null)
    ReadingsUnit.TotalDissolvedSolids -> Pair(R.string.measurement_units_tds_short_name, null)
    // All four urine units share urine_sg2020_short as the main label, so the species suffix is
    // the only part that differs.
    ReadingsUnit.UrineSG2020Cat -> Pair(R.string.urine_sg2020_short, R.string.cat)
    ReadingsUnit.UrineSG2020Dog -> Pair(R.string.urine_sg2020_short, R.string.dog)
    ReadingsUnit.UrineSg2020LargeMammal -> Pair(R.string.urine_sg2020_short, R.string.large_mammal_short)
    ReadingsUnit.UrineSg2020Human -> Pair(R.string.urine_sg2020_short, R.string.human)
    // Weight-based concentration units share percentage_w_w as the main label, so the suffix is
    // what identifies the substance.
    ReadingsUnit.CalciumChlorideByWeight -> Pair(R.string.percentage_w_w, R.string.measurement_units_calcium_chloride_bubble_shortcut)
    ReadingsUnit.CornSyrupAC28DE -> Pair(R.string.percentage_w_w, R.string.measurement_units_csac_28_bubble)
    ReadingsUnit.CornSyrupAC42DE -> Pair(R.string.percentage_w_w, R.string.measurement_units_csac_42_bubble)
    ReadingsUnit.CornSyrupAC55DE -> Pair(R.string.percentage_w_w, R.string.measurement_units_csac_55_bubble)
    ReadingsUnit.CornSyrupDC32DE -> Pair(R.string.percentage_w_w, R.string.measurement_units_csdc_32_bubble)
    ReadingsUnit.CornSyrupDC63DE -> Pair(R.string.percentage_w_w, R.string.measurement_units_csdc_63_bubble)
    ReadingsUnit.CornSyrupDC70DE -> Pair(R.string.percentage_w_w, R.string.measurement_units_csdc_70_bubble)
    ReadingsUnit.CornSyrupDC95DE -> Pair(R.string.percentage_w_w, R.string.measurement_units_csdc_95_bubble)
    ReadingsUnit.EthyleneGlycolByWeight -> Pair(R.string.percentage_w_w, R.string.measurement_units_weight_ethylene_glycol_bubble_shortcut)
    ReadingsUnit.EthyleneGlycolByVolume -> Pair(R.string.percentage_v_v, R.string.measurement_units_concentration_ethylene_glycol_bubble_shortcut)
    ReadingsUnit.EthyleneGlycolCelsius -> Pair(R.string.measurement_units_freezing_point_ethylene_glycol_short_name, null)
    ReadingsUnit.EthyleneGlycolFahrenheit -> Pair(R.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_short_name, null)
    ReadingsUnit.FructoseByWeight -> Pair(R.string.percentage_w_w, R.string.measurement_units_fructose_concentration_bubble_shortcut)
    ReadingsUnit.GlucoseByWeight -> Pair(R.string.percentage_w_w, R.string.measurement_units_glucose_concentration_bubble_shortcut)
    ReadingsUnit.HFCS42 -> Pair(R.string.percentage_w_w, R.string.measurement_units_hfcs_42_bubble)
    ReadingsUnit.HFCS55 -> Pair(R.string.percentage_w_w, R.string.measurement_units_hfcs_55_bubble)
    ReadingsUnit.HFCS90 -> Pair(R.string.percentage_w_w, R.string.measurement_units_hfcs_90_bubble)
    ReadingsUnit.HMCS42 -> Pair(R.string.percentage_w_w, R.string.measurement_units_hmcs_42_bubble)
    ReadingsUnit.HMCS50 -> Pair(R.string.percentage_w_w, R.string.measurement_units_hmcs_50_bubble)
    // HoneyMoisture is the only branch that uses the plain percentage string rather than a w/w or
    // v/v one.
    ReadingsUnit.HoneyMoisture -> Pair(R.string.percentage, R.string.measurement_units_honey_moisture_bubble_shortcut)
    ReadingsUnit.InvertSugar -> Pair(R.string.percentage_w_w, R.string.measurement_units_invert_sugar_concentration_bubble_shortcut)
    ReadingsUnit.OechsleGer -> Pair(R.string.measurement_units_oechsle_short_name, R.string.measurement_units_oechsle_ger_bubble_shortcut)
    ReadingsUnit.PropyleneGlycolCelsius -> Pair(R.string.measurement_units_freezing_point_propylene_glycol_short_name, null)
    ReadingsUnit.PropyleneGlycolFahrenheit -> Pair(R.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_short_name, null)
    ReadingsUnit.PropyleneGlycolByWeight -> Pair(R.string.percentage_w_w, R.string.measurement_units_weight_propylene_glycol_bubble_shortcut)
    ReadingsUnit.PropyleneGlycolByVolume -> Pair(R.string.percentage_v_v, R.string.measurement_units_concentration_propylene_glycol_bubble_shortcut)
    ReadingsUnit.SodiumChlorideByWeight -> Pair(R.string.percentage_w_w, R.string.natrium_chloride_short)
    // Both sodium chloride units carry the same natrium_chloride_short suffix; only the main
    // label, w/w versus grams per liter, separates them.
    ReadingsUnit.SodiumChlorideGramsPerLiter -> Pair(R.string.grams_per_liter_short, R.string.natrium_chloride_short)
    ReadingsUnit.PotentialAlcoholOechsle -> Pair(R.string.percentage_v_v, null)
    // The three specific-gravity units share sg_short_name and differ only in their suffix
    // resources _20slash20, _20slash4 and _15slash15.
    ReadingsUnit.SG2020 -> Pair(R.string.measurement_units_sg_short_name, R.string._20slash20)
    ReadingsUnit.SG2004 -> Pair(R.string.measurement_units_sg_short_name, R.string._20slash4)
    ReadingsUnit.SG1515 -> Pair(R.string.measurement_units_sg_short_name, R.string._15slash15)
    ReadingsUnit.Brix -> Pair(R.string.measurement_units_brix_short_name, null)
    ReadingsUnit.Plato -> Pair(R.string.measurement_units_plato_short_name, null)
    ReadingsUnit.Babo -> Pair(R.string.measurement_units_babo_short_name, null)
    ReadingsUnit.Baume -> Pair(R.string.measurement_units_sucrose_baume_short_name, null)
    ReadingsUnit.KlosterneuburgerMostWaage -> Pair(R.string.measurement_units_sucrose_kmw_short_name, null)
    ReadingsUnit.SugarConcentration -> Pair(R.string.grams_per_liter_short, null)
    ReadingsUnit.OechsleCh -> Pair(R.string.measurement_units_oechsle_short_name, R.string.measurement_units_sucrose_oechsle_bubble_shortcut)
}

/**
 * Checked branch by branch, this table currently returns the same string id as getListItemTitle
 * for every unit. The two are separate tables, so an edit to one does not reach the other.
 */
fun ReadingsUnit.getReadableUnit(): Int = when (this) {
    ReadingsUnit.TotalDissolvedSolidsCustom -> R.string.measurement_units_tds_short_name
    ReadingsUnit.CuttingOil -> R.string.measurement_units_cutting_oil_short_name
    ReadingsUnit.PotentialAlcoholBrix -> R.string.percentage_v_v
    ReadingsUnit.Density -> R.string.measurement_units_density_short_name
    ReadingsUnit.NihonshuDo -> R.string.measurement_units_nihonshu_do_smv_short_name
    ReadingsUnit.AlcoholByVolumeAt20C -> R.string.measurement_units_abv_at_20_short_name
    ReadingsUnit.AlcoholByVolumeAt15C -> R.string.measurement_units_abv_at_15_short_name
    ReadingsUnit.AlcoholByVolume -> R.string.percentage_v_v
    ReadingsUnit.AlcoholByWeight -> R.string.percentage_w_w
    ReadingsUnit.AlcoholProofUS -> R.string.measurement_units_proof_us_short_name
    ReadingsUnit.AlcoholProofUK -> R.string.measurement_units_proof_uk_short_name
    ReadingsUnit.RefractiveIndex -> R.string.measurement_units_refractive_index_short_name
    ReadingsUnit.RefractiveIndexAt20C -> R.string.measurement_units_refractive_index_atc_short_settings_view
    ReadingsUnit.SalinitySG2020 -> R.string.measurement_units_sg_2020_short_name
    ReadingsUnit.PracticalSalinityUnits -> R.string.measurement_units_psu_short_name
    ReadingsUnit.SalinityPartsPerThousand -> R.string.measurement_units_ppt_short_name
    ReadingsUnit.TotalDissolvedSolids -> R.string.measurement_units_tds_short_name
    ReadingsUnit.UrineSG2020Cat -> R.string.measurement_units_cat_urine_sg_2020_short_name
    ReadingsUnit.UrineSG2020Dog -> R.string.measurement_units_dog_urine_sg_2020_short_name
    ReadingsUnit.UrineSg2020LargeMammal -> R.string.measurement_units_large_mammal_sg_2020_short_name
    ReadingsUnit.UrineSg2020Human -> R.string.measurement_units_human_urine_sg_2020_short_name
    ReadingsUnit.CalciumChlorideByWeight -> R.string.measurement_units_calcium_chloride_short_name
    ReadingsUnit.CornSyrupAC28DE -> R.string.measurement_units_csac_28_short_name
    ReadingsUnit.CornSyrupAC42DE -> R.string.measurement_units_csac_42_short_name
    ReadingsUnit.CornSyrupAC55DE -> R.string.measurement_units_csac_55_short_name
    ReadingsUnit.CornSyrupDC32DE -> R.string.measurement_units_csdc_32_short_name
    ReadingsUnit.CornSyrupDC63DE -> R.string.measurement_units_csdc_63_short_name
    ReadingsUnit.CornSyrupDC70DE -> R.string.measurement_units_csdc_70_short_name
    ReadingsUnit.CornSyrupDC95DE -> R.string.measurement_units_csdc_95_short_name
    ReadingsUnit.EthyleneGlycolByWeight -> R.string.measurement_units_weight_ethylene_glycol_short_name
    ReadingsUnit.EthyleneGlycolByVolume -> R.string.measurement_units_concentration_ethylene_glycol_short_name
    ReadingsUnit.EthyleneGlycolCelsius -> R.string.measurement_units_freezing_point_ethylene_glycol_short_name
    ReadingsUnit.EthyleneGlycolFahrenheit -> R.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_short_name
    ReadingsUnit.FructoseByWeight -> R.string.measurement_units_fructose_concentration_short_name
    ReadingsUnit.GlucoseByWeight -> R.string.measurement_units_glucose_concentration_short_name
    ReadingsUnit.HFCS42 -> R.string.measurement_units_hfcs_42_short_name
    ReadingsUnit.HFCS55 -> R.string.measurement_units_hfcs_55_short_name
    ReadingsUnit.HFCS90 -> R.string.measurement_units_hfcs_90_short_name
    ReadingsUnit.HMCS42 -> R.string.measurement_units_hmcs_42_short_name
    ReadingsUnit.HMCS50 -> R.string.measurement_units_hmcs_50_short_name
    ReadingsUnit.HoneyMoisture -> R.string.measurement_units_honey_moisture_short_name
    ReadingsUnit.InvertSugar -> R.string.measurement_units_invert_sugar_concentration_short_name
    ReadingsUnit.OechsleGer -> R.string.measurement_units_oechsle_short_name
    ReadingsUnit.PropyleneGlycolCelsius -> R.string.measurement_units_freezing_point_propylene_glycol_short_name
    ReadingsUnit.PropyleneGlycolFahrenheit -> R.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_short_name
    ReadingsUnit.PropyleneGlycolByWeight -> R.string.measurement_units_weight_propylene_glycol_bubble_shortcut
    ReadingsUnit.PropyleneGlycolByVolume -> R.string.measurement_units_concentration_propylene_glycol_short_name
    ReadingsUnit.SodiumChlorideByWeight -> R.string.measurement_units_sodium_chloride_ww_short_name
    ReadingsUnit.SodiumChlorideGramsPerLiter -> R.string.measurement_units_sodium_chloride_gl_short_name
    ReadingsUnit.PotentialAlcoholOechsle -> R.string.percentage_v_v
    ReadingsUnit.SG2020 -> R.string.measurement_units_sg_2020_short_name
    ReadingsUnit.SG2004 -> R.string.measurement_units_sg_204_short_name
    ReadingsUnit.SG1515 -> R.string.measurement_units_sg_1515_short_name
    ReadingsUnit.Brix -> R.string.measurement_units_brix_short_name
    ReadingsUnit.Plato -> R.string.measurement_units_plato_short_name
    ReadingsUnit.Babo -> R.string.measurement_units_babo_short_name
    ReadingsUnit.Baume -> R.string.measurement_units_sucrose_baume_short_name
    ReadingsUnit.KlosterneuburgerMostWaage -> R.string.measurement_units_sucrose_kmw_short_name
    ReadingsUnit.SugarConcentration -> R.string.grams_per_liter_short
    ReadingsUnit.OechsleCh -> R.string.measurement_units_oechsle_short_name
}

/**
 * Lists the instruments that can show this unit. Concentration units are zalveza-only,
 * alcohol and density units are densitymeter-only, and the sugar and specific-gravity scales from
 * SG2020 onward support both.
 */
fun ReadingsUnit.getSupportedMeasureType(): List<MeasureType> = when (this) {
    // Every branch returns a non-empty list, so a caller that takes the first element never meets
    // an empty list.
    ReadingsUnit.TotalDissolvedSolidsCustom -> listOf(MeasureType.zalveza)
    ReadingsUnit.CuttingOil -> listOf(MeasureType.zalveza)
    ReadingsUnit.PotentialAlcoholBrix -> listOf(MeasureType.zalveza)
    ReadingsUnit.Density -> listOf(MeasureType.densitymeter)
    ReadingsUnit.NihonshuDo -> listOf(MeasureType.densitymeter)
    ReadingsUnit.AlcoholByVolumeAt20C -> listOf(MeasureType.densitymeter)
    ReadingsUnit.AlcoholByVolumeAt15C -> listOf(MeasureType.densitymeter)
    ReadingsUnit.AlcoholByVolume -> listOf(MeasureType.densitymeter)
    ReadingsUnit.AlcoholByWeight -> listOf(MeasureType.densitymeter)
    ReadingsUnit.AlcoholProofUS -> listOf(MeasureType.densitymeter)
    ReadingsUnit.AlcoholProofUK -> listOf(MeasureType.densitymeter)
    ReadingsUnit.RefractiveIndex -> listOf(MeasureType.zalveza)
    ReadingsUnit.RefractiveIndexAt20C -> listOf(MeasureType.zalveza)
    ReadingsUnit.SalinitySG2020 -> listOf(MeasureType.zalveza)
    ReadingsUnit.PracticalSalinityUnits -> listOf(MeasureType.zalveza)
    // SalinityPartsPerThousand and TotalDissolvedSolids are two of the four units averaged on
    // SMARTREF1, and both are listed for zalveza only.
    ReadingsUnit.SalinityPartsPerThousand -> listOf(MeasureType.zalveza)
    ReadingsUnit.TotalDissolvedSolids -> listOf(MeasureType.zalveza)
    ReadingsUnit.UrineSG2020Cat -> listOf(MeasureType.zalveza)
    ReadingsUnit.UrineSG2020Dog -> listOf(MeasureType.zalveza)
    ReadingsUnit.UrineSg2020LargeMammal -> listOf(MeasureType.zalveza)
    ReadingsUnit.UrineSg2020Human -> listOf(MeasureType.zalveza)
    ReadingsUnit.CalciumChlorideByWeight -> listOf(MeasureType.zalveza)
    ReadingsUnit.CornSyrupAC28DE -> listOf(MeasureType.zalveza)
    ReadingsUnit.CornSyrupAC42DE -> listOf(MeasureType.zalveza)
    ReadingsUnit.CornSyrupAC55DE -> listOf(MeasureType.zalveza)
    ReadingsUnit.CornSyrupDC32DE -> listOf(MeasureType.zalveza)
    ReadingsUnit.CornSyrupDC63DE -> listOf(MeasureType.zalveza)
    ReadingsUnit.CornSyrupDC70DE -> listOf(MeasureType.zalveza)
    ReadingsUnit.CornSyrupDC95DE -> listOf(MeasureType.zalveza)
    ReadingsUnit.EthyleneGlycolByWeight -> listOf(MeasureType.zalveza)
    ReadingsUnit.EthyleneGlycolByVolume -> listOf(MeasureType.zalveza)
    ReadingsUnit.EthyleneGlycolCelsius -> listOf(MeasureType.zalveza)
    ReadingsUnit.EthyleneGlycolFahrenheit -> listOf(MeasureType.zalveza)
    ReadingsUnit.FructoseByWeight -> listOf(MeasureType.zalveza)
    ReadingsUnit.GlucoseByWeight -> listOf(MeasureType.zalveza)
    ReadingsUnit.HFCS42 -> listOf(MeasureType.zalveza)
    ReadingsUnit.HFCS55 -> listOf(MeasureType.zalveza)
    ReadingsUnit.HFCS90 -> listOf(MeasureType.zalveza)
    ReadingsUnit.HMCS42 -> listOf(MeasureType.zalveza)
    ReadingsUnit.HMCS50 -> listOf(MeasureType.zalveza)
    ReadingsUnit.HoneyMoisture -> listOf(MeasureType.zalveza)
    ReadingsUnit.InvertSugar -> listOf(MeasureType.zalveza)
    ReadingsUnit.OechsleGer -> listOf(MeasureType.zalveza)
    ReadingsUnit.PropyleneGlycolCelsius -> listOf(MeasureType.zalveza)
    ReadingsUnit.PropyleneGlycolFahrenheit -> listOf(MeasureType.zalveza)
    ReadingsUnit.PropyleneGlycolByWeight -> listOf(MeasureType.zalveza)
    ReadingsUnit.PropyleneGlycolByVolume -> listOf(MeasureType.zalveza)
    ReadingsUnit.SodiumChlorideByWeight -> listOf(MeasureType.zalveza)
    ReadingsUnit.SodiumChlorideGramsPerLiter -> listOf(MeasureType.zalveza)
    // PotentialAlcoholOechsle is zalveza-only, unlike the alcohol units earlier in this table,
    // which are densitymeter-only.
    ReadingsUnit.PotentialAlcoholOechsle -> listOf(MeasureType.zalveza)
    // These units list zalveza first. Callers that take the first entry as the preferred
    // instrument get the zalveza for them.
    ReadingsUnit.SG2020 -> listOf(MeasureType.zalveza, MeasureType.densitymeter)
    ReadingsUnit.SG2004 -> listOf(MeasureType.zalveza, MeasureType.densitymeter)
    ReadingsUnit.SG1515 -> listOf(MeasureType.zalveza, MeasureType.densitymeter)
    // Brix is offered on both instruments here, yet averageMeasurementsInContinuousHighResMode
    // enables averaging for it only on SMARTREF1.
    ReadingsUnit.Brix -> listOf(MeasureType.zalveza, MeasureType.densitymeter)
    ReadingsUnit.Plato -> listOf(MeasureType.zalveza, MeasureType.densitymeter)
    ReadingsUnit.Babo -> listOf(MeasureType.zalveza, MeasureType.densitymeter)
    ReadingsUnit.Baume -> listOf(MeasureType.zalveza, MeasureType.densitymeter)
    ReadingsUnit.KlosterneuburgerMostWaage -> listOf(MeasureType.zalveza, MeasureType.densitymeter)
    ReadingsUnit.SugarConcentration -> listOf(MeasureType.zalveza, MeasureType.densitymeter)
    ReadingsUnit.OechsleCh -> listOf(MeasureType.zalveza, MeasureType.densitymeter)
}

/**
 * Shows an informational dialog for the units at ordinals 26 to 30 of ReadingsUnit. It offers to
 * open the matching JalreZoApp flavour or, when that flavour is not installed, its store page. The
 * unit is read from the unitEnum parameter, not from the receiver. Nothing is shown for a null or
 * finishing activity, or for any other ordinal.
 */
fun ReadingsUnit.showSunsetCoffeePetCareToLabMeisterAlert(activity: MainActivity?, unitEnum: ReadingsUnit) {
    // The finishing check matters because showing a dialog on an activity that is finishing can
    // fail with a window token error.
    if (activity != null && !activity.isFinishing) {
        // The target app is chosen by the unit's position in ReadingsUnit
        val flavour = when (unitEnum.ordinal) {
            // Ordinals 26 and 27 pick coffeeMeister, and 28 to 30 pick petcareMeister. The else
            // branch returns from the whole function, so no dialog is built. Inserting or
            // reordering ReadingsUnit constants ahead of these positions changes which units
            // trigger the alert.
            26, 27 -> JalreZoApp.coffeeMeister
            28, 29, 30 -> JalreZoApp.petcareMeister
            else -> return
        }
        // Installation is detected by asking for the package's launch intent, and a non-null
        // intent counts as installed. The result is taken once, when the dialog is built, and it
        // fixes the positive button's label to open or download.
        val packageInstalled = activity.packageManager.getLaunchIntentForPackage(flavour.bundleId) != null
        AlertDialog.Builder(activity)
            .setTitle(R.string.general_info)
            .setMessage(R.string.sunset_coffee_petcare_units_alert_msg)
            .setPositiveButton(if (packageInstalled) R.string.open else R.string.download) { _, _ ->
                if (packageInstalled) {
                    // The launch intent is fetched again at click time, so the app may have been
                    // removed while the dialog was open; on null the dialog simply closes without
                    // launching anything.
                    val launchIntent = activity.packageManager.getLaunchIntentForPackage(flavour.bundleId)
                    if (launchIntent != null) {
                        activity.startActivity(launchIntent)
                    }
                } else {
                    // When the app is not installed, the button opens the chosen app's store page.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(flavour.appstoreUrl)))
                }
            }
            .setNegativeButton(R.string.general_cancel) { _, _ -> }
            .show()
    }
}

/**
 * Sorts units alphabetically by their full names in the context's current language. Each name is
 * lowercased and has degree signs removed, so a name that starts with a degree sign sorts under
 * its first letter instead of ahead of all letters. Lowercasing uses Locale.ROOT, so the sort key
 * does not depend on locale-specific case rules. Both strings are resolved again on every
 * comparison, with two getString calls each time and nothing cached.
 */
fun List<ReadingsUnit>.sortedByFullText(context: Context) = this.sortedWith { u1, u2 ->
    val u2fulltext = context.getString(u2.getLayoutFormTitleResId()).lowercase(Locale.ROOT).replace("°", "")

    // compareValues on two strings uses String.compareTo, which orders by UTF-16 code unit, so
    // accented letters sort after z. Names that compare equal keep their input order, because
    // sortedWith is stable.
    return@sortedWith compareValues(context.getString(u1.getLayoutFormTitleResId()).lowercase(Locale.ROOT).replace("°", ""), u2fulltext)
}
