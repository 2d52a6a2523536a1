/*
 * Sends the setup packet on the given producer and then reports Loading; if sending throws, it
 * logs, emits a MeasurementErrorEvent and closes the channel with that exception.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun BaseBluetoothDevice.measurementStreamSetup(
  method: ProducerScope<MeasurementEvent>,
  requiresNotify: Boolean,
) {
  try {
    sendPacket(method, requiresNotify)
    method.trySend(MeasurementEvent.Loading)
  } catch (e: Exception) {
    logger.log(
      message = "Error setting up measurement stream: ${e.message}",
      level = LogLevel.error,
      module = "BaseBluetoothDevice",
      type = deviceType
    )
    method.trySend(MeasurementEvent.MeasurementErrorEvent(BaseBluetoothDevice.MeasurementError(e)))
    method.close(e)
  }
  // Reached on both paths; it suspends until the channel closes, so the producer stays open for
  // later events.
  method.awaitClose {}
}
