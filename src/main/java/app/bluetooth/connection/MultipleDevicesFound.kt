package app.bluetooth.connection

/**
 * Event for multiple devices found during scanning
 */
data class MultipleDevicesFound(
    val devices: List<Nothing>
) : FeedEvent()
