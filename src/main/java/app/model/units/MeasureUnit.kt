package app.model.units

/** A unit the user can pick for a measured quantity (color, energy, pressure, temperature, reading). */
interface MeasureUnit {
    /** The unit's label, or null when it has none. */
    val stringResId: Int?

    /** The unit's name for the backend API, or null when the API has none for it. */
    fun apiName(): String?
}
