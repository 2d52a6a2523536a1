/*
 * After a two-second pause, reads this device's firmware version and swallows anything thrown.
 */
package com.jalrezo.masterapp.bluetooth.models

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

private suspend fun SmartRefDevice.deviceWarmup(
) {
  try {
    delay(2.seconds)
    readFirmwareVersion()
  } catch (e: Throwable) {
    // Failures are ignored.
  }
}
