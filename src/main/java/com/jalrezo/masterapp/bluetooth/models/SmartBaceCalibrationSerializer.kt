/*
 * Serializable record pairing a Long date with its calibration points.
 */
package com.jalrezo.masterapp.bluetooth.models

import kotlinx.serialization.Serializable

@Serializable
data class SmartBaceCalibration(
    val date: Long,
    val calib: List<SmartBaceCalibrationPoint>,
)
