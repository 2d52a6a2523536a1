/*
 * Draws the correction factor row. It shows the stored factor text, or 1.03 formatted to two
 * decimals when nothing has been entered, and sends edits through a change handler created with
 * kind 1.
 */
package app.tools.zalveza

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.tools.ui.InputField
import app.util.NumberFormatter
import alreno.StringResources
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.zalveza_brix_correction.ToolZalvezaBrixCorrectionInputItem

class ZalraNexFactorItemContent(
        private val fragment: ToolZalvezaBrixCorrectionFragment
) : (LazyItemScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, composer: Composer, changedInt: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if (changedInt and 0b10001 != 16 || !composer.skipping) {
            // The 1.03 default is only displayed. Nothing is written into values until the user
            // edits the field, so until then the map has no factor entry for any code that reads
            // it.
            InputField(
                    label = StringResources.getString(composer, R.string.wort_correction_factor),
                    value = fragment.viewModel.values[ToolZalvezaBrixCorrectionInputItem.zalraNexFactor] ?: NumberFormatter.format(1.03, 2),
                    onValueChange = remember(fragment) { BrixInputChangeHandler(fragment, 1) })
        } else {
            composer.skipToGroupEnd()
        }
    }
}
