/*
 * Serializable ph, t and mV triple, encoded through SmartBaceCalibrationPointSerializer rather
 * than generated code.
 */
package com.jalrezo.masterapp.bluetooth.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = SmartBaceCalibrationPointSerializer::class) @Keep data class SmartBaceCalibrationPoint(val ph: Float, val t: Float, val mV: Float)
