/*
 * Emits only Spacer(0, 1, null, composer), except when the change bits masked with 0x11 equal 16
 * and composer.x() is true, in which case N() runs instead.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.ui.widgets.Spacer

object LegacyConnectionDescription :
    Function3<e0.c_2, Composer, Int, Unit> {
    override fun invoke(
        scope: e0.c_2,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0x11 == 16 && (composer as ComposerImpl).x()) {
            composer.N()
        } else {
            Spacer(0, 1, null, composer)
        }
    }
}
