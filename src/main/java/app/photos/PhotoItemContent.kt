/*
 * Draws one entry of a lazy list or grid: invoke casts items[index] to the type that kind selects
 * and draws it. Kind 0 passes a Photo to PhotoItem, and 1 shows a ZalvezaCorrection's title and
 * description. Kind 2 shows a Purchase's toString text above a divider, and 3 hands a
 * MeasurementItem to MeasurementItemContent. Any other kind shows a FermentationEnum formula and
 * its description. PhotoListContent builds this class with kinds 0 and 3 and wraps it in g_2.
 */
package app.photos

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.constants.Dimens
import app.measurement.MeasurementItem
import app.ui.sections.DescriptionSection
import app.ui.widgets.DividerKt
import app.ui.widgets.MeasurementItemContent
import com.android.billingclient.api.Purchase
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.extensions.formulaStringRes
import com.jalrezo.masterapp.extensions.getDescriptionResId
import com.jalrezo.masterapp.extensions.getTitle
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import alreno.n_2
import kotlin.Function4
import r0.b4_2

/**
 * kind is fixed at construction, so one instance draws one item type, and items must hold that
 * type at every index invoke receives.
 */
class PhotoItemContent(
    val items: List<Any?>,
    val kind: Int,
) : Function4<Any?, Int, Composer, Int, Unit> {

    override fun invoke(scope: Any?, index: Int, composerInstance: Composer, changed: Int) {
        val composer = composerInstance as ComposerImpl
        // Fold the scope and index change state into the changed flags
        var dirty = changed
        // The bits in 6 carry the scope state and the bits in 0x30 carry the index state. When the
        // caller leaves them clear, g(scope) adds 4 or 2 and e(index) adds 32 or 16.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        // Skip the item when nothing changed
        if (!composer.K(dirty and 1, (dirty and 0x93) != 146)) {
            composer.N()
            return
        }
        // Kind 4, and any value outside 0 to 3, falls to the FermentationEnum branch.
        when (kind) {
            0 -> {
                // In this branch and each one below, a wrong element type throws
                // ClassCastException and an index outside items throws IndexOutOfBoundsException.
                val photo = items[index] as Photo
                composer.T(-634732543)
                PhotoItem(photo, composer, 0)
                composer.p(false)
            }

            1 -> {
                val correction = items[index] as ZalvezaCorrection
                composer.T(-1253754505)
                // The title and description are resource ids from the correction's extension
                // functions, resolved through n_2.w. The top padding matches the last branch.
                DescriptionSection(
                    title = n_2.w(composer, correction.getTitle()),
                    description = n_2.w(composer, correction.getDescriptionResId()),
                    modifier = Modifier.padding(top = Dimens.topPadding),
                    composer,
                    384
                )
                composer.p(false)
            }

            2 -> {
                val purchase = items[index] as Purchase
                composer.T(1818434520)
                // Only purchase.toString() varies here; every other value passed to b4_2.b is a
                // constant.
                b4_2.b(
                    purchase.toString(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                // A divider follows every purchase, including the last one in the list.
                DividerKt.Divider(0, 1, null, composer)
                composer.p(false)
            }

            3 -> {
                val measurementItem = items[index] as MeasurementItem
                composer.T(-1948066045)
                MeasurementItemContent(
                    measurementItem,
                    null,
                    composer,
                    0,
                    2
                )
                composer.p(false)
            }

            else -> {
                val formula = items[index] as FermentationEnum
                composer.T(-277592662)
                // The title id comes from formulaStringRes, while the when below picks the
                // description id.
                DescriptionSection(
                    title = n_2.w(composer, formulaStringRes(id = formula)),
                    description = n_2.w(
                        composer,
                        when (formula) {
                            // The when is an expression over FermentationEnum, so each of its six
                            // constants needs an id here, and a new constant stops compilation
                            // until it gets one.
                            FermentationEnum.HubertHanghofer -> R.string.hubert_hanghofer_formula_description
                            FermentationEnum.BeerStandard -> R.string.standard_formula_description
                            FermentationEnum.BeerAlternative -> R.string.alternative_formula_description
                            FermentationEnum.WineStandard -> R.string.standard_wine_formula_description
                            FermentationEnum.CjjBerry -> R.string.cjj_berry_method_formula_description
                            FermentationEnum.HallEquation -> R.string.hall_equation_formula_description
                        }
                    ),
                    modifier = Modifier.padding(top = Dimens.topPadding),
                    composer,
                    384
                )
                composer.p(false)
            }
        }
    }
}
