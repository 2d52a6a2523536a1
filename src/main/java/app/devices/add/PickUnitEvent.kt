package app.devices.add

import app.model.units.MeasureUnit

/**
 * Event that records the measurement unit picked by the user. IngestionReducer copies it into
 * IngestionState. Equality and hashing use only the unit.
 */
class PickUnitEvent(
    val unit: MeasureUnit,
) : AddDeviceUiEffect() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PickUnitEvent) {
            return false
        }

        if (unit != other.unit) {
            return false
        }

        return true
    }

    override fun hashCode(): Int = unit.hashCode()

    /**
     * The text form uses the label OnPickUnit rather than the class name.
     */
    override fun toString(): String = "OnPickUnit(unit=${unit})"
}
