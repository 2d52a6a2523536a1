/*
 * Lists what the graph can pair with the reading series, each with the string resource for its
 * label.
 */
package app.graph

import app.ui.widgets.StringResProvider
import com.jalrezo.masterapp.R

/**
 * What the graph shows beside the reading series: the temperature, or the ABV once the batch has an
 * original gravity (the reducer adds it). (Missing from the tree; written from its users.)
 */
enum class GraphMode(override val stringResId: Int?) : StringResProvider {
    temperature(R.string.temperature),
    /**
     * FilterDialogContent switches to the ABV trend series only for this value.
     */
    abv(R.string.abv),
}
