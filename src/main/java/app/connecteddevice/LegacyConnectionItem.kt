/*
 * Emits a single row holding the legacy_connection text and a DropdownArrow. The supplied onClick
 * is wrapped in a SwitchingAction and reused unless g(onClick) is true or H() gives k_2.a. That
 * action goes into a modifier chain with a theme background colour and Dimens padding. The row is
 * then built inline: a measure policy, the map from m() and the modifier returned by H0.a_2.d are
 * passed to b_2.v around an update check, and the two children are emitted. p(true) follows the
 * children, and ProjectListScreen runs last.
 */
package app.connecteddevice

import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.devices.add.SwitchingAction
import app.settings2.ComposeTextUtils
import app.constants.Dimens
import alreno.StringResources
import typography.TextStyleDefaults
import app.ui.widgets.FormComponentsKt
import app.ui.widgets.ProjectListScreen
import app.dispatch.MiscUtilsKt
import com.jalrezo.masterapp.R as AppResources
import e0.c_2
import r0.b4_2

class LegacyConnectionItem(
    @JvmField val onClick: Function0<Unit>
) : Function3<c_2, l_2, Int, Unit> {

    override fun invoke(scope: c_2, composer: l_2, param: Int) {
        if ((param and 0x11) == 0x10 && (composer as o_2).x()) {
            (composer as o_2).N()
        } else {
            val modifier = androidx.compose.foundation.layout.c_2.d(H0.q_2.b, 1.0f)
            val composerImpl = composer as o_2

            composerImpl.T(-628197447)
            // This cache check uses g(onClick), where the device items call i(device); a new
            // SwitchingAction(20, onClick) is built only when that is true or H() gives k_2.a.
            val changed = composerImpl.g(onClick)
            var clickAction: Any? = composerImpl.H()
            if (changed || clickAction === k_2.a) {
                clickAction = SwitchingAction(20, onClick)
                composerImpl.e0(clickAction)
            }
            composerImpl.p(false)

            // The click action is applied first, through a_2.f on the c_2.d base. a_2.c then
            // receives the backgroundProjectListScreen theme colour, and a_2.k below pads the
            // result, so the padding wraps the clickable, coloured modifier.
            val backgroundModifier = androidx.compose.foundation.a_2.c(
                androidx.compose.foundation.a_2.f(modifier, false, null, clickAction as Function0<Unit>, 7),
                ComposeTextUtils.getThemeColor(composerImpl, AppResources.color.backgroundProjectListScreen)
            )
            val p = Dimens.verticalPadding
            val t = Dimens.padding
            // a_2.k receives Dimens.padding first and Dimens.verticalPadding second; the locals t
            // and p hold them in that order.
            val paddingModifier = androidx.compose.foundation.layout.a_2.k(backgroundModifier, t, p)
            val horizontalArrangement = c0.o_2.g
            val verticalAlignment = H0.d_2.d0

            val rowMeasurePolicy: e1.N_2 = c0.h0_2.rowMeasurePolicy(
                horizontalArrangement,
                verticalAlignment,
                composerImpl,
                6
            )

            // Row layout node emitted inline
            val compIdx = composerImpl.Q

            // compIdx, read from Q before any node work, is the value later compared with H() and
            // passed twice to emitGroup.
            val localMap: androidx.compose.runtime.n0_2 = composerImpl.m()
            val materializedModifier = H0.a_2.d(paddingModifier, composerImpl)

            val nodeFactory: app.ui.layout.A_2 = g1.i_2.b
            composerImpl.X()

            val isInserting = composerImpl.P
            // Exactly one of two calls runs: l(nodeFactory) with g1.i_2.b when P is true, h0()
            // otherwise.
            if (isInserting) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }

            // The measure policy and the map from m() go to b_2.v before the compIdx check, and
            // the modifier from H0.a_2.d goes only after it.
            androidx.compose.runtime.b_2.v(g1.i_2.e, composerImpl, rowMeasurePolicy)
            androidx.compose.runtime.b_2.v(g1.i_2.d, composerImpl, localMap)

            // emitGroup runs when P is true or H() differs from compIdx. For example, with P false
            // and H() equal to compIdx, it is skipped.
            val shouldUpdate = composerImpl.P || composerImpl.H() != compIdx
            if (shouldUpdate) {
                val updateBlock: g1.h = g1.i_2.f
                MiscUtilsKt.emitGroup(compIdx, composerImpl, compIdx, updateBlock)
            }

            androidx.compose.runtime.b_2.v(g1.i_2.c, composerImpl, materializedModifier)

            val title = StringResources.getString(composerImpl, AppResources.string.legacy_connection)
            // A new TextStyleDefaults is created on each call just to read textStyle for the
            // title.
            val textStyle = TextStyleDefaults().textStyle(composerImpl)
            b4_2.b(
                title,
                null,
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
                textStyle,
                composerImpl,
                0,
                0,
                65534
            )

            // The arrow is emitted after the title, so it is the row's second child.
            FormComponentsKt.DropdownArrow(null, 0, composerImpl, 0, 3)

            // This call passes true, unlike the p(false) that follows the cache step, and it comes
            // after both children and before ProjectListScreen.
            composerImpl.p(true)
            ProjectListScreen(composerImpl, 0)
        }
    }
}
