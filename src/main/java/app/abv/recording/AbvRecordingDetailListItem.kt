/*
 * Immutable title/value row with a unique key; equality compares all three.
 */
package app.abv.recording

data class AbvRecordingDetailListItem(
    val uniqueKey: String,
    val title: String,
    val value: String
)
