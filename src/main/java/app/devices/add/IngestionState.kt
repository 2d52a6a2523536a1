package app.devices.add

import com.jalrezo.masterapp.enums.DeviceType
import app.model.units.MeasureUnit
import app.state2.LedIntensityStateData

data class IngestionState(
    val ingestionUrl: String?,
    val endpointId: String?,
    val unit: MeasureUnit?,
) : LedIntensityStateData {
    // Device types are matched by their position in DeviceType.
    fun urlFor(type: DeviceType): String? = when (type.ordinal) {
        // These ordinals depend on DeviceType's declaration order, so reordering that enum changes
        // which field is returned.
        6 -> endpointId
        5, 7 -> ingestionUrl
        else -> null
    }

    // The leading term stands for the constant isLoading = false flag.
    override fun hashCode(): Int {
        // Hash and toString include a constant isLoading of false that is not a property.
        var result = false.hashCode()
        result = result * 31 + (ingestionUrl?.hashCode() ?: 0)
        result = result * 31 + (endpointId?.hashCode() ?: 0)
        result = result * 31 + (unit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "State(isLoading=false, ingestionUrl=${ingestionUrl}, endpointId=${endpointId}, unit=${unit})"
}
