/*
 * Enum of drink-specific ABV calculation methods that forwards refractive index, zalveza
 * temperature, density and densitymeter temperature readings to a matching formula object per
 * entry, and also serves as a selectable settings item. Each calculation method switches on the
 * entry, and entries without a formula for that quantity return NaN rather than throwing. For
 * wineMustWeight, a range check on temperature, refractive index and computed Brix runs before any
 * formula, and NaN comes back when it fails. energyString builds on energy for display. The
 * remaining properties map each entry to string resources, API and tracking keys, and SettingsItem
 * flags.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import androidx.annotation.Keep
import app.common2.BeerEnergyMode
import app.data.sync.ApiNamed
import app.form.SettingsItem
import formatting.format
import appinfo.current
import com.jalrezo.library.methods.`MethodsWrapper$Abv$Beer$Full` as Full
import com.jalrezo.library.methods.`MethodsWrapper$Abv$Beer$Light` as Light
import com.jalrezo.library.methods.`MethodsWrapper$Abv$Beer$Strong` as Strong
import com.jalrezo.library.methods.`MethodsWrapper$Abv$Cider` as Cider
import com.jalrezo.library.methods.`MethodsWrapper$Abv$HardSeltzer` as HardSeltzer
import com.jalrezo.library.methods.`MethodsWrapper$Abv$Kombucha$Mebak` as Mebak
import com.jalrezo.library.methods.`MethodsWrapper$Abv$Liqueur$Default` as Default
import com.jalrezo.library.methods.`MethodsWrapper$Abv$Wine$MustWeight` as MustWeight
import com.jalrezo.library.methods.`MethodsWrapper$RefractiveIndex$Brix` as Brix
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit

@Keep
enum class ABVCalculationMethod : SettingsItem, ApiNamed {

    beer,
    strongBeer,
    wineMustWeight,
    kombuchaMebak,
    liqueurDefault,
    lightBeer,
    hardSeltzer,
    cider;

    /**
     * The when covers all eight entries with no else, so adding a constant fails to compile until
     * it gets a branch here. Example for wine: a refractive index of 1.30 is below 1.3157, so NaN
     * comes back without MustWeight being called.
     */
    fun abv(refractiveIndex: Double, zalvezaTemperature: Double, density: Double, densitymeterTemperature: Double): Double {
        return when (this) {
            beer -> Full.percentageVv(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            strongBeer -> Strong.percentageVv(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            lightBeer -> Light.percentageVv(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            wineMustWeight -> {
                // Outside the valid refractive index and Brix range no result is computed
                if (zalvezaTemperature < 10 || zalvezaTemperature > 100 || refractiveIndex < 1.3157 || refractiveIndex > 1.5073 || Brix.degreesBrix(
                        refractiveIndex, zalvezaTemperature
                    ).let { it.isNaN() || it < -0.5 || it > 85.5 }
                ) {
                    // Returns from abv itself, skipping the MustWeight call in the line after this
                    // block.
                    return Double.NaN
                }
                MustWeight.percentageVv(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            }

            kombuchaMebak -> Mebak.percentageVv(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            liqueurDefault -> Default.percentageVv(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            hardSeltzer -> HardSeltzer.percentageVv(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            cider -> Cider.percentageVv(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
        }
    }

    /**
     * Only beer and strongBeer have an original gravity formula, and every other entry yields NaN;
     * realExtract and abw below follow the same two-entry pattern.
     */
    fun og(refractiveIndex: Double, zalvezaTemperature: Double, density: Double, densitymeterTemperature: Double): Double {
        return when (this) {
            beer -> Full.originalGravity(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            strongBeer -> Strong.originalGravity(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            else -> Double.NaN
        }
    }

    fun realExtract(refractiveIndex: Double, zalvezaTemperature: Double, density: Double, densitymeterTemperature: Double): Double {
        return when (this) {
            beer -> Full.realExtract(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            strongBeer -> Strong.realExtract(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            else -> Double.NaN
        }
    }

    fun abw(refractiveIndex: Double, zalvezaTemperature: Double, density: Double, densitymeterTemperature: Double): Double {
        return when (this) {
            beer -> Full.percentageWw(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            strongBeer -> Strong.percentageWw(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            else -> Double.NaN
        }
    }

    fun wineTotalExtractGramsPerLiter(
        refractiveIndex: Double,
        zalvezaTemperature: Double,
        density: Double,
        densitymeterTemperature: Double
    ): Double {
        // Same guard as in abv for wine: zalveza temperature must lie in 10..100, refractive
        // index in 1.3157..1.5073 and the computed Brix in -0.5..85.5, else NaN. The check runs
        // before the method is looked at, so every entry can pay for a Brix computation even
        // though only wineMustWeight yields a value.
        if (zalvezaTemperature < 10 || zalvezaTemperature > 100 || refractiveIndex < 1.3157 || refractiveIndex > 1.5073 || Brix.degreesBrix(
                refractiveIndex, zalvezaTemperature
            ).let { it.isNaN() || it < -0.5 || it > 85.5 }
        ) {
            return Double.NaN
        }
        // Reached only when the range check passed; even then, entries other than wineMustWeight
        // give NaN.
        return when (this) {
            wineMustWeight -> MustWeight.totalExtractGramsPerLiter(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
            else -> Double.NaN
        }
    }

    fun energy(
        refractiveIndex: Double,
        zalvezaTemperature: Double,
        density: Double,
        densitymeterTemperature: Double,
        energyMethod: BeerEnergyMode,
        energyUnit: EnergyUnit
    ): Double {
        // Wine repeats the same range guard as abv, then picks the kJ or kcal formula from
        // energyUnit; beer and strongBeer select a function reference instead; all other entries
        // give NaN.
        return when (this) {
            wineMustWeight -> {
                when (zalvezaTemperature < 10 || zalvezaTemperature > 100 || refractiveIndex < 1.3157 || refractiveIndex > 1.5073 || Brix.degreesBrix(
                    refractiveIndex, zalvezaTemperature
                ).let { it.isNaN() || it < -0.5 || it > 85.5 }
                ) {
                    true -> {
                        Double.NaN
                    }

                    false -> {
                        when (energyUnit) {
                            EnergyUnit.Kj -> {
                                MustWeight.energyKj(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
                            }

                            EnergyUnit.Kcal -> {
                                MustWeight.energyKcal(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature)
                            }
                        }
                    }
                }
            }

            beer, strongBeer -> {
                // Only these apps compute the beer energy; any other app gets NaN
                val energyFunction: ((Double, Double, Double, Double) -> Double)? = when (JalreZoApp.current()) {
                    JalreZoApp.masterApp, JalreZoApp.brewMeister -> {
                        when (energyUnit) {
                            // Nested whens choose a reference by unit, then method, then entry.
                            // Example: Kcal with OXFORD for strongBeer gives
                            // Strong.Energy::kcalOxford. The inner else branches exist for
                            // exhaustiveness, since the outer branch admits only beer and
                            // strongBeer.
                            EnergyUnit.Kj -> when (energyMethod) {
                                BeerEnergyMode.MEBAK -> when (this) {
                                    beer -> Full.Energy::kjMebak
                                    strongBeer -> Strong.Energy::kjMebak
                                    else -> null
                                }

                                BeerEnergyMode.OXFORD -> when (this) {
                                    beer -> Full.Energy::kjOxford
                                    strongBeer -> Strong.Energy::kjOxford
                                    else -> null
                                }
                            }

                            EnergyUnit.Kcal -> when (energyMethod) {
                                BeerEnergyMode.MEBAK -> when (this) {
                                    beer -> Full.Energy::kcalMebak
                                    strongBeer -> Strong.Energy::kcalMebak
                                    else -> null
                                }

                                BeerEnergyMode.OXFORD -> when (this) {
                                    beer -> Full.Energy::kcalOxford
                                    strongBeer -> Strong.Energy::kcalOxford
                                    else -> null
                                }
                            }
                        }
                    }

                    else -> null
                }
                // A null reference, as for an app outside the listed ones, falls through the elvis
                // operator to NaN.
                energyFunction?.invoke(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature) ?: Double.NaN
            }

            else -> Double.NaN
        }
    }

    fun energyString(
        refractiveIndex: Double,
        zalvezaTemperature: Double,
        density: Double,
        densitymeterTemperature: Double,
        energyMethod: BeerEnergyMode,
        energyUnit: EnergyUnit,
    ): String {
        val energy = energy(refractiveIndex, zalvezaTemperature, density, densitymeterTemperature, energyMethod, energyUnit)
        // A NaN result is shown as the text "0" instead of being formatted, so callers never
        // receive "NaN" as text.
        return when (energy.isNaN()) {
            true -> {
                "0"
            }

            false -> {
                energy.format()
            }
        }
    }

    /**
     * Per-entry constant: 0.00028 for beer, 0.00033 for strongBeer, 0.000275 for wineMustWeight,
     * NaN for the other five.
     */
    val alpha: Double
        get() = when (this) {
            beer -> 0.00028
            strongBeer -> 0.00033
            wineMustWeight -> 0.000275
            else -> Double.NaN
        }

    /**
     * Only beer and strongBeer have custom API names, "fullbodied" and "strong"; other entries
     * send their constant name, so renaming such a constant changes what is sent.
     */
    override val apiName: String
        get() = when (this) {
            beer -> "fullbodied"
            strongBeer -> "strong"
            else -> name
        }

    val localizedTitleResId: Int
        get() = when (this) {
            beer -> R.string.abv_beerstyle_beer_title
            strongBeer -> R.string.abv_beerstyle_strong_title
            wineMustWeight -> R.string.abv_beerstyle_winemustweight_title
            kombuchaMebak -> R.string.abv_calculation_method_kombucha_title
            liqueurDefault -> R.string.abv_calculation_method_liqueur_title
            lightBeer -> R.string.light_beer
            hardSeltzer -> R.string.hard_seltzer
            cider -> R.string.cider
        }

    override val layoutFormTitleResId: Int
        get() = localizedTitleResId

    /**
     * Tracking keys are fixed strings, not derived from name, so renaming a constant leaves its
     * tracking key unchanged.
     */
    val trackingKey: String
        get() = when (this) {
            beer -> "beer"
            strongBeer -> "strong_beer"
            wineMustWeight -> "wine"
            kombuchaMebak -> "kombucha"
            liqueurDefault -> "liqueur"
            lightBeer -> "light_beer"
            hardSeltzer -> "hard_seltzer"
            cider -> "cider"
        }

    val showDetailedInformation: Boolean
        get() = when (this) {
            beer, strongBeer -> true
            else -> false
        }

    /**
     * Only the three beer kinds have subtitles, and each has a Plato variant; other entries map to
     * 0, which becomes an empty string instead of a resource lookup.
     */
    fun localizedSubtitle(context: Context, currentDensityUnit: UnitEnum): String {
        val subtitleResId = when (this) {
            beer -> if (currentDensityUnit == UnitEnum.plato) R.string.abv_beerstyle_beer_subtitle_plato else R.string.abv_beerstyle_beer_subtitle
            strongBeer -> if (currentDensityUnit == UnitEnum.plato) R.string.abv_beerstyle_strong_subtitle_plato else R.string.abv_beerstyle_strong_subtitle
            lightBeer -> if (currentDensityUnit == UnitEnum.plato) R.string.abv_beerstyle_light_beer_subtitle_plato else R.string.abv_beerstyle_light_beer_subtitle
            else -> 0
        }
        return if (subtitleResId == 0) "" else context.getString(subtitleResId)
    }

    /**
     * Same mapping as localizedSubtitle but keyed on ReadingsUnit, and entries without a subtitle
     * give null instead of 0.
     */
    fun localizedSubtitleResId(currentUnit: ReadingsUnit): Int? {
        return when (this) {
            beer -> if (currentUnit == ReadingsUnit.Plato) R.string.abv_beerstyle_beer_subtitle_plato else R.string.abv_beerstyle_beer_subtitle
            strongBeer -> if (currentUnit == ReadingsUnit.Plato) R.string.abv_beerstyle_strong_subtitle_plato else R.string.abv_beerstyle_strong_subtitle
            lightBeer -> if (currentUnit == ReadingsUnit.Plato) R.string.abv_beerstyle_light_beer_subtitle_plato else R.string.abv_beerstyle_light_beer_subtitle
            else -> null
        }
    }

    fun localizedTitle(context: Context): String = context.getString(localizedTitleResId)

    companion object {

        // Forwards to the current app's configured default, which is nullable.
        @JvmStatic
        fun default_(): ABVCalculationMethod? = JalreZoApp.current().defaultABVCalculationMethod

        @JvmStatic
        fun availableValues(): List<ABVCalculationMethod> = entries
    }

    /**
     * Same as the constant name, so for beer and strongBeer the id differs from apiName.
     */
    override val id: String
        get() = name

    /**
     * Enum constants are single instances, so this flag is shared by every holder of the entry and
     * persists until reset.
     */
    override var selected: Boolean = false

    override fun showMoreOption(): Boolean = false

    override fun asNavigation(): Boolean = false

    override fun showProBadge(): Boolean = false

    override fun sunsetPetCoffee(): Boolean = false

    /**
     * Always uses the Plato subtitle variant, whatever the unit the user has selected; entries
     * without a subtitle have an empty description.
     */
    override val description: String
        get() = localizedSubtitle(MasterApp.appContext, UnitEnum.plato)
}
