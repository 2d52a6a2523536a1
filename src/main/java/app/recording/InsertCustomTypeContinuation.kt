/*
 * Builds a custom value named by the given text and inserts it through entryRepository.
 */
package app.recording

import com.jalrezo.masterapp.data.model.local.RecordingCustomValue as ApiNamedValue

internal suspend fun ProjectViewModel.insertCustomType(newCustomType: String) {
    val customType = ApiNamedValue(newCustomType)
    customType.name = newCustomType
    entryRepository.insert(customType)
}
