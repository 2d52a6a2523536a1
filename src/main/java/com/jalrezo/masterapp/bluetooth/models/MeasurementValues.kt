/*
 * Holds one optional raw reading and one optional temperature.
 */
package com.jalrezo.masterapp.bluetooth.models

data class MeasurementValues(
    val raw: Double?,
    val temperature: Double?,
)
