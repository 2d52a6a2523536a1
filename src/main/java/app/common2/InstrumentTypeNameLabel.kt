/*
 * Builds a composable key-value row whose key is the name string and whose value is the instrument
 * type's localized name, both resolved when the row composes.
 */
package app.common2

import android.content.Context
import androidx.compose.runtime.Composable
import app.project.viewmodel.KeyValueRow
import app.resources.stringResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType

fun instrumentTypeNameLabel(context: Context, instrumentType: InstrumentType): @Composable () -> Unit = {
    KeyValueRow(
        key = stringResource(R.string.name),
        value = context.getString(instrumentType.nameStringId),
    )
}
