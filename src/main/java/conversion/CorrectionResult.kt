package conversion

/** A raw value after the zalveza (refractometer) wort/alcohol correction, with what was corrected. */
data class CorrectionResult(
    val value: Double,
    val temperature: Double,
    val correctedForAlcohol: Boolean,
    val correctedForWort: Boolean,
)
