/*
 * Serializable calibration record holding a date value and its list of points.
 */
package com.jalrezo.masterapp.bluetooth.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep data class SmartBaceCalibration(val date: Long, val calib: List<SmartBaceCalibrationPoint>)
