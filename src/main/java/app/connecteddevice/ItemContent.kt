/*
 * Emits one of three items from an index and an untyped content value, chosen by kind. For kinds 0
 * and 1, content is cast to Function0<Unit> and passed with index to LedSetting or
 * DrareFenSetting, followed by ProjectListScreen. Any other kind looks up index as a string
 * resource and passes that text to b4_2.b, with content cast to M_2.
 */
package app.connecteddevice

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.ui.devicesettings.LedSetting
import app.ui.devicesettings.DrareFenSetting
import alreno.StringResources
import app.ui.widgets.ProjectListScreen
import r0.b4_2
import r1.M_2

class ItemContent(
    @JvmField val index: Int,
    @JvmField val content: Any,
    @JvmField val kind: Int
) : Function3<Any, l_2, Int, Unit> {

    override fun invoke(scope: Any, composer: l_2, param: Int) {
        // The type of content must match kind: Function0<Unit> for 0 and 1, M_2 otherwise. A
        // mismatch, such as kind 2 with a lambda, throws ClassCastException when that branch runs.
        when (kind) {
            0 -> {
                if ((param and 0x11) == 0x10 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    // index is passed on as a plain Int here, not looked up as a resource.
                    LedSetting(content as Function0<Unit>, index, composer, 0)
                    ProjectListScreen(composer, 0)
                }
            }
            1 -> {
                if ((param and 0x11) == 0x10 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    DrareFenSetting(content as Function0<Unit>, index, composer, 0)
                    ProjectListScreen(composer, 0)
                }
            }
            else -> {
                if ((param and 0x11) == 0x10 && (composer as o_2).x()) {
                    (composer as o_2).N()
                } else {
                    // Only in this branch is index read as a string resource id, and no
                    // ProjectListScreen call follows.
                    b4_2.b(
                        StringResources.getString(composer, index),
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
                        content as M_2,
                        composer,
                        0,
                        0,
                        65534
                    )
                }
            }
        }
    }
}
