package conversion

data class ConversionParameters(
    val alphaCoefficient: Double? = null,
    val customFactor: Double? = null,
    val wortAlcoholCorrection: WortAlcoholCorrectionParameters? = null
) {
    fun withWortAlcoholCorrection(parameters: WortAlcoholCorrectionParameters): ConversionParameters {
        // Returns a new instance; the receiver is left unchanged, and the other fields are kept.
        return this.copy(
            wortAlcoholCorrection = parameters
        )
    }
}
