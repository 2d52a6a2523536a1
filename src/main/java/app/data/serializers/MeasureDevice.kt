/*
 * Declares a serializable device entry holding a serial number, an optional name and an integer
 * type.
 */
package app.data.serializers

import kotlinx.serialization.Serializable

@Serializable
data class MeasureDevice(
    val serialNumber: String,
    val name: String?,
    val type: Int,
)
