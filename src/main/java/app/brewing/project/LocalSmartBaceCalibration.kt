/*
 * Holds a calibration payload stored as a string, with its creation time and an optional device
 * address and recording id. All fields are vals and there is no id, so equality and hashing rely
 * on all four values together: two calibrations with the same payload but different createdAt are
 * distinct.
 */
package app.brewing.project

import stability.BaseEntity
import java.util.UUID

class LocalSmartBaceCalibration(
    val createdAt: Long,
    val calibrationData: String,
    val deviceAddress: String?,
    val recordingId: UUID?
) : BaseEntity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalSmartBaceCalibration) return false
        if (createdAt != other.createdAt) return false
        if (calibrationData != other.calibrationData) return false
        if (deviceAddress != other.deviceAddress) return false
        if (recordingId != other.recordingId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + calibrationData.hashCode()
        result = 31 * result + (deviceAddress?.hashCode() ?: 0)
        result = 31 * result + (recordingId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocalSmartBaceCalibration(createdAt=$createdAt, calibrationData=$calibrationData, deviceAddress=$deviceAddress, recordingId=$recordingId)"
    }
}
