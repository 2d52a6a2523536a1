/*
 * Describes a measuring device by its address, type, bootloader flag, firmware version and serial
 * number, with a mutable prism-error flag and cpuUuid. loadDeviceInfo looks up a stored name keyed
 * by the serial number in the settings DataStore and wraps the result into a MeasureDevice.
 * Equality and hashing compare every constructor field.
 */
package app.brewing.project

import stability.BaseEntity
import app.data.serializers.MeasureDevice
import app.settings3.KeyedFlowMapper
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.flow.first

class Device(
    val address: String,
    val deviceType: DeviceType,
    val isBootloader: Boolean,
    val firmwareVersion: String?,
    val serialNumber: String?,
    val lastConnectedAt: Long?,
    var hasCleanPrismError: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    var cpuUuid: String?,
) : BaseEntity() {

    /**
     * This is a suspend function that waits for the first value the mapped flow emits and ignores
     * any later changes to the stored name. The cast to String? lets a missing name pass through
     * as null, but a stored value of another type would throw ClassCastException.
     */
    suspend fun loadDeviceInfo(settingsRepository: SettingsRepository): MeasureDevice? {
        // The local copy shadows the property so it smart-casts to non-null. A device without a
        // serial number returns null before the repository is read.
        val serialNumber = serialNumber ?: return null
        val name = KeyedFlowMapper(settingsRepository.dataStore.data, serialNumber, 1).first() as String?
        return MeasureDevice(serialNumber, name, deviceType.type)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Device) return false
        if (address != other.address) return false
        if (deviceType != other.deviceType) return false
        if (isBootloader != other.isBootloader) return false
        if (firmwareVersion != other.firmwareVersion) return false
        if (serialNumber != other.serialNumber) return false
        if (lastConnectedAt != other.lastConnectedAt) return false
        if (hasCleanPrismError != other.hasCleanPrismError) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (cpuUuid != other.cpuUuid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + isBootloader.hashCode()
        result = 31 * result + (firmwareVersion?.hashCode() ?: 0)
        result = 31 * result + (serialNumber?.hashCode() ?: 0)
        result = 31 * result + (lastConnectedAt?.hashCode() ?: 0)
        result = 31 * result + hasCleanPrismError.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (cpuUuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Device(address=$address, deviceType=$deviceType, isBootloader=$isBootloader, firmwareVersion=$firmwareVersion, serialNumber=$serialNumber, lastConnectedAt=$lastConnectedAt, hasCleanPrismError=$hasCleanPrismError, createdAt=$createdAt, updatedAt=$updatedAt, cpuUuid=$cpuUuid)"
    }
}
