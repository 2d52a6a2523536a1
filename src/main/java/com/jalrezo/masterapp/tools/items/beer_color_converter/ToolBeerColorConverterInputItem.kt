/*
 * Defines the three beer colour scales as input items and converts a value typed into one scale
 * into the other two, always passing through SRM: Lovibond and EBC are first turned into SRM, and
 * the remaining scale is derived from that SRM. Each result is formatted with resolution decimal
 * places. The companion maps an SRM number to an approximate ARGB colour used for the swatch.
 */
package com.jalrezo.masterapp.tools.items.beer_color_converter

import app.tools.ui.ToolInputItem
import app.tools.ui.ToolInputableConversionItem
import com.jalrezo.masterapp.R
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import androidx.annotation.Keep
import formatting.toUnit
import kotlin.math.pow
import kotlin.math.roundToInt

@Keep
enum class ToolBeerColorConverterInputItem : ToolInputItem {
  srm,
  ebc,
  lovibond,
  ;

  override val importableUnit: ReadingsUnit?
    get() = null

  override val titleResId: Int
    get() = when (this) {
      srm -> R.string.tool_beer_color_converter_srm_title
      lovibond -> R.string.tool_beer_color_converter_lovibond_title
      ebc -> R.string.tool_beer_color_converter_ebc_title
    }

  companion object {
    /**
     * Passed as exactPlaces to every toUnit call in converted.
     */
    const val resolution = 1

    /** The beer colours of SRM 0..40 as "#RRGGBB" strings, index = SRM. */
    fun srmColors(): List<String> = (0..40).map { String.format("#%06X", colorForSrm(it) and 0xFFFFFF) }

    /** Approximate ARGB color of a beer with the given SRM value. */
    fun colorForSrm(srm: Int): Int {
      // Each channel decays exponentially with SRM, blue fastest. SRM 10 gives red 198, green 71
      // and blue 7, i.e. 0xFFC64707. SRM 0 is white, and a negative SRM would push a channel above
      // 255 before coerceIn clamps it.
      val red = (255 * 0.975.pow(srm)).roundToInt().coerceIn(0, 255)
      val green = (255 * 0.88.pow(srm)).roundToInt().coerceIn(0, 255)
      val blue = (255 * 0.7.pow(srm)).roundToInt().coerceIn(0, 255)
      return (0xFF shl 24) or (red shl 16) or (green shl 8) or blue
    }
  }

  /**
   * Returns only the two scales other than the receiver. For example, Lovibond 10 gives SRM 12.786
   * and EBC about 25.19, while SRM 10 gives EBC 19.7 and Lovibond about 7.94.
   */
  override fun converted(
    value: Double,
  ): List<ToolInputableConversionItem> = when (this) {
    lovibond -> {
      val srmValue = srmFromLovibond(value)
      val ebcValue = ebcFromSrm(srmValue)

      listOf(
        ToolInputableConversionItem(
          srm,
          srmValue.toUnit(
            exactPlaces = resolution,
          ),
        ),
        ToolInputableConversionItem(
          ebc,
          ebcValue.toUnit(
            exactPlaces = resolution,
          ),
        ),
      )
    }

    ebc -> {
      val srmValue = srmFromEbc(value)
      val lovibondValue = lovibondFromSrm(srmValue)

      listOf(
        ToolInputableConversionItem(
          srm,
          srmValue.toUnit(
            exactPlaces = resolution,
          ),
        ),
        ToolInputableConversionItem(
          lovibond,
          lovibondValue.toUnit(
            exactPlaces = resolution,
          ),
        ),
      )
    }

    srm -> {
      val ebcValue = ebcFromSrm(value)
      val lovibondValue = lovibondFromSrm(value)

      listOf(
        ToolInputableConversionItem(
          ebc,
          ebcValue.toUnit(exactPlaces = resolution),
        ),
        ToolInputableConversionItem(
          lovibond,
          lovibondValue.toUnit(
            exactPlaces = resolution,
          ),
        ),
      )
    }
  }

  private fun ebcFromSrm(srm: Double) =
    srm * 1.97

  private fun lovibondFromSrm(srm: Double) =
    (srm + 0.76) / 1.3546

  private fun srmFromEbc(ebc: Double) =
    ebc * 0.508

  private fun srmFromLovibond(lovibond: Double) =
    (lovibond * 1.3546) - 0.76
}
