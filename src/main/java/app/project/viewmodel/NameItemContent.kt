/*
 * Compose content lambda that draws one settings row labelled with the name string and showing the
 * device's name, skipped when the changed bits and composer allow it.
 */
package app.project.viewmodel

import android.content.Context
import androidx.compose.runtime.Composer
import app.brewing.project.InstrumentEntity
import com.jalrezo.masterapp.R

class NameItemContent(
    val context: Context,
    val device: InstrumentEntity,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        val fieldComposer = composer as Composer
        if ((changedFlags as Int and 3) == 2 && fieldComposer.skipping) {
            fieldComposer.skipToGroupEnd()
        } else {
            val label = context.getString(R.string.name)
            InstrumentSettingsRows.settingRow(label, device.name, fieldComposer, 0)
        }
        return Unit
    }
}
