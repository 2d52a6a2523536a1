/*
 * Shows the legacy connection description: the description resource is formatted with the Off
 * label as its single argument and passed to b4_2.b with a small, secondary-coloured text style
 * and a modifier built from q_2.b and Dimens.itemPadding.
 */
package app.callbacks

import H0.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.constants.Dimens
import alreno.StringResources
import typography.TextColor
import typography.TextSize
import typography.TextStyleDefaults
import com.jalrezo.masterapp.R
import r0.b4_2

object BlacklistContinuation :
    Function3<e0.c_2, Composer, Int, Unit> {
    override fun invoke(
        scope: e0.c_2,
        composer: Composer,
        changed: Int
    ) {
        // The mask keeps bits 0x1 and 0x10, so the N() branch needs a value of exactly 16 and x()
        // returning true. For example, changed = 16 can take it, while changed = 17 or changed = 0
        // always builds the text.
        if (changed and 0x11 == 16 && (composer as ComposerImpl).x()) {
            composer.N()
        } else {
            val modifier = androidx.compose.foundation.layout.a_2.l(q_2.b, 0.0f, Dimens.itemPadding, 1)
            b4_2.b(
                StringResources.formatString(
                    R.string.legacy_connection_description,
                    arrayOf<Any?>(
                        StringResources.getString(composer, R.string.off)
                    ), composer
                ),
                modifier,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                TextStyleDefaults(size = TextSize.small, color = TextColor.secondary).toTextStyle(composer),
                composer, 48, 0, 65532
            )
        }
    }
}
