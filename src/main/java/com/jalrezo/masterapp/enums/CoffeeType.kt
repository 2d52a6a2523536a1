/*
 * Lists coffee preparation styles and maps each to a title string resource and to a BrewingMethod
 * category. Both methods switch on the constant only; getTitle always returns an id, while
 * getBrewingMethod may return null.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import app.common2.BrewingMethod

@Keep
enum class CoffeeType {
    espresso,
    aeropress,
    frenchPress,
    chemex,
    v60,
    w60,
    mokaPot,
    filterCoffee,
    coldBrew,
    siphon,
    cleverDipper,
    turkishCoffee,
    staggDripper,
    kalitaWave,
    origami,
    other;

    /**
     * No else branch, so a new member must be given a title here before the code compiles.
     */
    fun getTitle(): Int {
        return when (this) {
            espresso -> R.string.espresso
            aeropress -> R.string.aeropress
            frenchPress -> R.string.french_press
            chemex -> R.string.chemex
            v60 -> R.string.v60
            w60 -> R.string.w60
            mokaPot -> R.string.moka_pot
            filterCoffee -> R.string.filter_coffee
            coldBrew -> R.string.cold_brew
            siphon -> R.string.siphon
            cleverDipper -> R.string.clever_dripper
            turkishCoffee -> R.string.turkish_coffee
            staggDripper -> R.string.stagg_dripper
            kalitaWave -> R.string.kalita_wave
            origami -> R.string.origami
            other -> R.string.other_coffee_context
        }
    }

    /**
     * Groups members into three categories: percolation covers eight members including espresso
     * and mokaPot, immersion four such as coldBrew and siphon, and mixedPhases three, namely
     * aeropress, w60 and cleverDipper. Only other has no category and yields null.
     */
    fun getBrewingMethod(): BrewingMethod? {
        return when (this) {
            espresso -> BrewingMethod.percolation
            aeropress -> BrewingMethod.mixedPhases
            frenchPress -> BrewingMethod.immersion
            chemex -> BrewingMethod.percolation
            v60 -> BrewingMethod.percolation
            w60 -> BrewingMethod.mixedPhases
            mokaPot -> BrewingMethod.percolation
            filterCoffee -> BrewingMethod.percolation
            coldBrew -> BrewingMethod.immersion
            siphon -> BrewingMethod.immersion
            cleverDipper -> BrewingMethod.mixedPhases
            turkishCoffee -> BrewingMethod.immersion
            staggDripper -> BrewingMethod.percolation
            kalitaWave -> BrewingMethod.percolation
            origami -> BrewingMethod.percolation
            other -> null
        }
    }
}
