/*
 * Feedback for a result: an emoji value, a main text and subtext.
 */
package app.tools.result

data class MeasureResultFeedback(
    val emojiValue: Int,
    val resultText: String,
    val resultSubText: String
)
