/*
 * Describes one tool method shown as a tab, with its texts and input fields; the icon and saved
 * value type are null unless overridden.
 */
package app.tools.ui

import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

/** One method (tab) of a tool: its title, description, learn-more link and input fields. */
interface ToolMethod {
    val titleResId: Int
    val inputItems: List<ToolInputItem>
    val descriptionTitleResId: Int?
    val descriptionTextResId: Int?
    val learnMoreLink: String?
    val iconResId: Int? get() = null
    /** The custom value type a result is saved to a batch as; null: none. */
    val additionalValueType: RecordingCustomValueDefaultType? get() = null
}
