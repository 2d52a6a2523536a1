/*
 * Composable body that draws a titled card: a heading, body text, a bar driven by ratio and
 * details, and a full-width row with the start and end labels of details. Compose calls invoke
 * with a composer and a changed bitmask. Two remembered slots keep the bar's fraction supplier and
 * a stop-indicator object across recompositions. These slots are read by position, so the remember
 * blocks must run in the same order on every pass.
 */
package app.recipe.card

import app.measurement.ProgressRange
import app.nav.ResultRowMapper
import app.settings2.ComposeTextUtils
import app.ui.widgets.TextComponents
import typography.TextSize
import typography.TextStyleDefaults
import typography.TextWeight
import androidx.compose.runtime.Composer
import com.jalrezo.masterapp.R

class HeadingBodyContent(
    val title: String,
    val body: String,
    val ratio: Double,
    val details: ProgressRange,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skips all drawing only when the low two bits of changed equal 2 and the composer reports
        // skipping. Otherwise the whole body runs again.
        if ((changed and 3) != 2 || !composer!!.skipping) {
            TextHeading(this.title, composer, 0)
            TextComponents.styledTextWithOptions(this.body, null, null, null, 0, 0, composer, 0, 0x3e)
            val trackAlpha = 0.5f
            // The group key keeps this remembered slot apart from the one at the next group.
            // Reordering or removing the groups would hand one slot's value to the other.
            composer!!.startReplaceableGroup(-1704224575)
            val ratioChanged = composer.changed(this.ratio)
            val inputsChanged =
                ratioChanged or composer.changed(this.details)
            var progress = composer.rememberedValue()
            // Builds a new supplier when ratio or details changed, or on first composition when
            // the slot still holds Empty. Otherwise the old instance is reused.
            if (inputsChanged || Composer.Companion.Empty === progress) {
                progress = ProgressFractionSupplier(this.ratio, this.details)
                composer.updateRememberedValue(progress)
            }
            composer.endReplaceableGroup()
            val indicatorColor = ComposeTextUtils.getThemeColor(composer, R.color.attention100)
            // The gray10 theme color is passed with trackAlpha 0.5 to produce the track color.
            val trackColor = O0.q_2.b(ComposeTextUtils.getThemeColor(composer, R.color.gray10), trackAlpha)
            composer.startReplaceableGroup(-1704213912)
            var stopIndicator = composer.rememberedValue()
            // This slot has no inputs, so ResultRowMapper(20) is built once and then kept for the
            // life of this composition position.
            if (stopIndicator === Composer.Companion.Empty) {
                stopIndicator = ResultRowMapper(20)
                composer.updateRememberedValue(stopIndicator)
            }
            composer.endReplaceableGroup()
            r0.J2_2.b(
                progress as Function0<Float>,
                null,
                indicatorColor,
                trackColor,
                1,
                0.0f,
                stopIndicator as Function1<Any?, Unit>,
                composer,
                1769472,
                2
            )
            // Row holding the two range labels below the progress bar
            val rowModifier = androidx.compose.foundation.layout.c_2.d(H0.q_2.b, 1.0f)
            val measurePolicy = c0.h0_2.rowMeasurePolicy(c0.o_2.g, H0.d_2.d0, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = H0.a_2.d(rowModifier, composer)
            // A new node is created when inserting and the existing one is reused otherwise. The
            // measure policy, locals and modifier are then written onto it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(g1.i_2.b)
            } else composer.useNode()
            androidx.compose.runtime.b_2.v(g1.i_2.e, composer, measurePolicy)
            androidx.compose.runtime.b_2.v(g1.i_2.d, composer, localMap)
            // The key hash is stored so the apply step runs only on insertion or when the hash
            // differs from the last stored one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, g1.i_2.f)
            }
            androidx.compose.runtime.b_2.v(g1.i_2.c, composer, materializedModifier)
            TextComponents.styledTextWithOptions(
                this.details.startLabel(),
                null,
                null,
                TextStyleDefaults(size = TextSize.tiny, weight = TextWeight.light),
                0,
                0,
                composer,
                0,
                0x36
            )
            TextComponents.styledTextWithOptions(
                this.details.endLabel(),
                null,
                null,
                TextStyleDefaults(size = TextSize.tiny, weight = TextWeight.light),
                0,
                0,
                composer,
                0,
                0x36
            )
            // Closes the node opened by startReusableNode, so both labels above become its
            // children.
            composer.endNode()
        } else composer.skipToGroupEnd()
    }
}
