/*
 * Each method holds its title's string resource id; getLocalizedTitle resolves it against the
 * given Context, so the title follows that context's locale.
 */
package app.common

import android.content.Context
import com.jalrezo.masterapp.R

/**
 * The coffee brewing types the coffee tool offers (written from its callers: the coffee types
 * list and its navigation); the ordinal selects the calculation of BrewingMethodResultLambda.
 */
enum class BrewingMethods(private val titleResId: Int) {
    PERCOLATION(R.string.percolation_brewing),
    IMMERSION(R.string.immersion_brewing),
    MIXED_PHASES(R.string.mixed_phases_brewing);

    fun getLocalizedTitle(context: Context): String = context.getString(titleResId)
}
