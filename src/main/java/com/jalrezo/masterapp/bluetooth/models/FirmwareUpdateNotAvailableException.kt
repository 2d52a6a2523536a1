/*
 * Signals that no newer firmware file is available for a device.
 */
package com.jalrezo.masterapp.bluetooth.models

class FirmwareUpdateNotAvailableException : Exception()
