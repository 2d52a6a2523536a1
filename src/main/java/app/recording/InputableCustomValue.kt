/*
 * Pairs a custom value with a Compose state that holds its editable text.
 */
package app.recording

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.jalrezo.masterapp.data.model.local.RecordingCustomValue as ApiNamedValue

data class InputableCustomValue(
    val recordingCustomValue: ApiNamedValue,
    val initialValue: String?
) {
    /**
     * Because it is declared outside the constructor, equals ignores it and copy starts it again
     * from initialValue.
     */
    val valueState: MutableState< String? > = mutableStateOf( initialValue )
}
