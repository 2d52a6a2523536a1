/*
 * Draws the item that shows how an instrument is reached. It is a labelled section headed as a URL
 * when the device type uses a URI and as an id otherwise. The section holds one remembered content
 * lambda that renders the device's value. The item is skipped when the changed bits show nothing
 * new and the composer is skipping.
 */
package app.project.viewmodel

import androidx.compose.runtime.Composer
import app.brewing.project.InstrumentEntity
import app.components.LabeledSection
import app.details.InstrumentValueLambda
import app.ui.compose.ComposableLambdas
import com.jalrezo.masterapp.R

class UrlItemContent(
    val device: InstrumentEntity,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changedFlags = (p3 as Int)
        if ((changedFlags and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label is chosen on each composition from the device type, so a different type
            // switches it on the next recomposition.
            val labelRes = if (device.type.usesUri) {
                R.string.instrument_url_uppercase
            } else {
                R.string.id
            }
            LabeledSection.show(
                labelRes,
                kotlin.collections.n_2.t(
                    arrayOf<Function2<*, *, *>>(
                        ComposableLambdas.rememberLambda(
                            1499463203,
                            InstrumentValueLambda(device, 9),
                            composer
                        )
                    )
                ),
                null,
                0.0f,
                composer,
                0,
                12
            )
        }
        return Unit
    }
}
