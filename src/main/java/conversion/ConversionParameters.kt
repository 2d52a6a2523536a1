package conversion

data class ConversionParameters @JvmOverloads constructor(
    val alphaCoefficient: Double? = null,
    val customFactor: Double? = null,
    val wortAlcoholCorrection: WortAlcoholCorrectionParameters? = null,
    /** Decimal places the converted value is rounded to; null: the unit's own resolution. */
    val precision: Int? = null,
    /** The temperature the value is converted at; null: the raw value's own. */
    val temperature: Double? = null,
) {
    fun withWortAlcoholCorrection(parameters: WortAlcoholCorrectionParameters): ConversionParameters {
        // Returns a new instance; the receiver is left unchanged, and the other fields are kept.
        return this.copy(
            wortAlcoholCorrection = parameters
        )
    }
}
