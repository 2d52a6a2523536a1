/*
 * Holds the resource ids, optional image, message and link for one popup.
 */
package app.measurement

data class PopupInfo(
    val titleId: Int,
    val descriptionId: Int,
    val imageId: Int?,
    val popupMessageId: Int?,
    val learnMoreUrl: String?
)
