/*
 * Describes what a measurement is being taken for: spirits, salt water, animal urine, coffee
 * extraction, or a generic case. Each member maps to a title string resource, a style name string
 * and, through limitFor, an expected range that depends on both the member and the reading unit.
 * The methods switch on the constant and read no other state, so the three switches must be kept
 * in step whenever members are added.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import rangeutil.RangeFactory
import ranges.ValidRange

@Keep
enum class ApplicationType{
    generic,
    gin,
    tequila,
    vodka,
    whiskey,
    brandy,
    rum,
    grappa,
    liqueur,
    absinthe,
    swimmingPool,
    riffAquarium,
    coralsAquarium,
    fishAquarium,
    cat,
    dog,
    largeMammal,
    filterCoffee,
    frenchPress,
    lungo,
    espresso,
    ristretto;

    /**
     * Returns a string resource id rather than text, so the caller resolves it with a Context; the
     * when has no else branch, so a new member fails to compile until it gets a title here.
     */
    fun getTitle(): Int {
        return when (this) {
            generic -> R.string.generic_analysis
            gin -> R.string.gin
            tequila -> R.string.tequila
            vodka -> R.string.vodka
            whiskey -> R.string.whiskey
            brandy -> R.string.brandy
            rum -> R.string.rum
            grappa -> R.string.grappa
            liqueur -> R.string.liqueur
            absinthe -> R.string.absinthe

            swimmingPool -> R.string.swimming_pool
            riffAquarium -> R.string.riff_aquarium
            coralsAquarium -> R.string.corals_aquarium
            fishAquarium -> R.string.fish_aquarium

            cat -> R.string.cat
            dog -> R.string.dog
            largeMammal -> R.string.large_mammal

            filterCoffee -> R.string.filter_coffee
            frenchPress -> R.string.french_press
            lungo -> R.string.lungo
            espresso -> R.string.espresso
            ristretto -> R.string.ristretto
        }
    }

    /**
     * Returns a plain name string, not a resource id, so the compiler does not check these values.
     * Several members share one value: swimmingPool reuses generic's, the three aquariums share
     * one, and filterCoffee, lungo, espresso and ristretto share another, while frenchPress has
     * its own.
     */
    fun getStyleIcon(): String {
        return when (this) {
            generic -> "icv_project_style_generic_analysis"
            gin -> "icv_project_style_gin"
            tequila -> "icv_project_style_tequila"
            vodka -> "icv_project_style_vodka"
            whiskey -> "icv_project_style_whiskey"
            brandy -> "icv_project_style_brandy"
            rum -> "icv_project_style_rum"
            grappa -> "icv_project_style_grappa"
            liqueur -> "icv_project_style_liqueur"
            absinthe -> "icv_project_style_absinthe"
            swimmingPool -> "icv_project_style_generic_analysis"
            riffAquarium -> "icv_project_style_fish_deault"
            coralsAquarium -> "icv_project_style_fish_deault"
            fishAquarium -> "icv_project_style_fish_deault"
            cat -> "icv_project_style_cat"
            dog -> "icv_project_style_dog"
            largeMammal -> "icv_project_style_horse"
            filterCoffee -> "icv_project_style_portafilter"
            frenchPress -> "icv_project_style_frenchpress"
            lungo -> "icv_project_style_portafilter"
            espresso -> "icv_project_style_portafilter"
            ristretto -> "icv_project_style_portafilter"
        }
    }

    // Expected value range for this application in the given unit, or null if none is defined
    fun limitFor(unitEnum: ReadingsUnit): ValidRange? {
        // Starts as null and is assigned only when the unit matches a case below; every other unit
        // falls through an else -> Unit branch and leaves it null.
        var limit: ValidRange? = null

        when (this) {
            // generic never gets a range, so limitFor always returns null for it whatever the
            // unit.
            generic -> Unit

            // Spirits carry a range only for AlcoholByVolumeAt20C: whiskey with that unit gives
            // 35.0 to 55.0, while whiskey with any salinity unit gives null.
            gin, vodka, whiskey, rum -> {
                when (unitEnum) {
                    ReadingsUnit.AlcoholByVolumeAt20C -> limit = RangeFactory.of(35.0, 55.0)
                    else -> Unit
                }
            }

            tequila -> {
                when (unitEnum) {
                    ReadingsUnit.AlcoholByVolumeAt20C -> limit = RangeFactory.of(30.0, 60.0)
                    else -> Unit
                }
            }

            brandy, grappa -> {
                when (unitEnum) {
                    ReadingsUnit.AlcoholByVolumeAt20C -> limit = RangeFactory.of(30.0, 65.0)
                    else -> Unit
                }
            }

            liqueur -> {
                when (unitEnum) {
                    ReadingsUnit.AlcoholByVolumeAt20C -> limit = RangeFactory.of(10.0, 40.0)
                    else -> Unit
                }
            }

            absinthe -> {
                when (unitEnum) {
                    ReadingsUnit.AlcoholByVolumeAt20C -> limit = RangeFactory.of(40.0, 80.0)
                    else -> Unit
                }
            }

            // Salinity members accept three units. SalinityPartsPerThousand and
            // PracticalSalinityUnits share the same bounds, here 3.0 to 5.0, while SalinitySG2020
            // uses values just above 1, so a range only fits readings in the unit it was requested
            // for.
            swimmingPool -> {
                when (unitEnum) {
                    ReadingsUnit.SalinityPartsPerThousand -> limit = RangeFactory.of(3.0, 5.0)
                    ReadingsUnit.PracticalSalinityUnits -> limit = RangeFactory.of(3.0, 5.0)
                    ReadingsUnit.SalinitySG2020 -> limit = RangeFactory.of(1.002, 1.004)
                    else -> Unit
                }
            }

            // Same three-unit pattern with higher bounds; coralsAquarium below has the narrowest,
            // 1.026 to 1.027 in SalinitySG2020.
            riffAquarium -> {
                when (unitEnum) {
                    ReadingsUnit.SalinityPartsPerThousand -> limit = RangeFactory.of(34.0, 36.0)
                    ReadingsUnit.PracticalSalinityUnits -> limit = RangeFactory.of(34.0, 36.0)
                    ReadingsUnit.SalinitySG2020 -> limit = RangeFactory.of(1.025, 1.028)
                    else -> Unit
                }
            }

            coralsAquarium -> {
                when (unitEnum) {
                    ReadingsUnit.SalinityPartsPerThousand -> limit = RangeFactory.of(35.0, 37.0)
                    ReadingsUnit.PracticalSalinityUnits -> limit = RangeFactory.of(35.0, 37.0)
                    ReadingsUnit.SalinitySG2020 -> limit = RangeFactory.of(1.026, 1.027)
                    else -> Unit
                }
            }

            fishAquarium -> {
                when (unitEnum) {
                    ReadingsUnit.SalinityPartsPerThousand -> limit = RangeFactory.of(30.0, 35.0)
                    ReadingsUnit.PracticalSalinityUnits -> limit = RangeFactory.of(30.0, 35.0)
                    ReadingsUnit.SalinitySG2020 -> limit = RangeFactory.of(1.022, 1.025)
                    else -> Unit
                }
            }

            // Each animal member matches only its own urine unit: cat answers UrineSG2020Cat but
            // gets null for UrineSG2020Dog, and largeMammal uses UrineSg2020LargeMammal.
            cat -> {
                when (unitEnum) {
                    ReadingsUnit.UrineSG2020Cat -> limit = RangeFactory.of(1.035, 1.060)
                    else -> Unit
                }
            }

            dog -> {
                when (unitEnum) {
                    ReadingsUnit.UrineSG2020Dog -> limit = RangeFactory.of(1.015, 1.045)
                    else -> Unit
                }
            }

            largeMammal -> {
                when (unitEnum) {
                    ReadingsUnit.UrineSg2020LargeMammal -> limit = RangeFactory.of(1.020, 1.050)
                    else -> Unit
                }
            }

            // Coffee members all use TotalDissolvedSolids with different bounds; filterCoffee's
            // 1.2 to 1.5 is the lowest.
            filterCoffee -> {
                when (unitEnum) {
                    ReadingsUnit.TotalDissolvedSolids -> limit = RangeFactory.of(1.2, 1.5)
                    else -> Unit
                }
            }

            frenchPress -> {
                when (unitEnum) {
                    ReadingsUnit.TotalDissolvedSolids -> limit = RangeFactory.of(1.5, 1.7)
                    else -> Unit
                }
            }

            // These ranges touch: lungo ends at 8.0 where espresso starts, and espresso ends at
            // 12.0 where ristretto starts, so a reading of exactly 8.0 or 12.0 lies on the
            // boundary of two members' ranges.
            lungo -> {
                when (unitEnum) {
                    ReadingsUnit.TotalDissolvedSolids -> limit = RangeFactory.of(2.0, 8.0)
                    else -> Unit
                }
            }

            espresso -> {
                when (unitEnum) {
                    ReadingsUnit.TotalDissolvedSolids -> limit = RangeFactory.of(8.0, 12.0)
                    else -> Unit
                }
            }

            ristretto -> {
                when (unitEnum) {
                    ReadingsUnit.TotalDissolvedSolids -> limit = RangeFactory.of(12.0, 14.0)
                    else -> Unit
                }
            }
        }

        // Callers must handle null, which comes back for generic and for every unit a member does
        // not list.
        return limit
    }
}
