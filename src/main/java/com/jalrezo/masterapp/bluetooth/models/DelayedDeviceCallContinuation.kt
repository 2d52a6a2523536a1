/*
 * Waits, then increments lowBatteryCount before trying the battery read, so the count rises even
 * when the read fails.
 */
package com.jalrezo.masterapp.bluetooth.models

import ble.BleServiceFinder
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Calls [readBattery] after 5 seconds; failures are ignored.
 */
private suspend fun BaseBluetoothDevice.delayedDeviceCall(
  method: BleServiceFinder,
) {
  delay(5.seconds)
  lowBatteryCount.intValue++

  runCatching {
    readBattery(method)
  }
}
