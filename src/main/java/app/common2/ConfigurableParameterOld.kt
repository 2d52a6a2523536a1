/*
 * Immutable description of one adjustable float setting, bounded by minValue and maxValue, with
 * resolution 6 and no premium gating unless set.
 */
package app.common2

data class ConfigurableParameterOld(
    val preferencesKey: String,
    val title: String,
    val parameterName: String,
    val description: String?,
    val minValue: Float,
    val maxValue: Float,
    val defaultValue: Float,
    val resolution: Int = 6,
    val requiresPremium: Boolean = false,
    val learnMoreUrlString: String?
)
