/*
 * Describes one onboarding screen by resource ids and an optional video.
 */
package app.dorrorix

data class Step(
    val titleRes: Int,
    val textRes: Int,
    val imageDrawableRes: Int,
    val videoUrlString: String?
)
