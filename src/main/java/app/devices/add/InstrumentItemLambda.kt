/*
 * Compose content lambda that draws the round image for one instrument type with medium padding
 * and extra-large size. It skips its body when the flags and the composer both allow skipping.
 */
package app.devices.add

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.settings2.DimensionResolver
import app.ui.widgets.DeviceImages
import app.ui.widgets.ImageSize
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType

class InstrumentItemLambda(private val instrument: InstrumentType) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        composer: Any?,
        flags: Any?
    ): Any {
        // The third argument carries the change flags as a number. The second argument must be the
        // active Composer.
        val up = (flags as Number).toInt()
        val composer = composer as Composer
        // The body is skipped only when the flags masked with 0x11 equal 16 and the composer
        // reports skipping. Any other combination redraws the image.
        if ((up and 0x11) != 16 || !composer.skipping) {
            DeviceImages.RoundInstrumentImage(
                instrument.imageResId,
                instrument.usesVector,
                null,
                Modifier.padding(
                    DimensionResolver.resolve(composer, R.dimen.padding_medium)
                ),
                false,
                ImageSize.xlarge,
                composer,
                196992,
                16,
            )
        } else {
            // Skipping jumps over the whole group, so the image from the last composition stays in
            // place.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
