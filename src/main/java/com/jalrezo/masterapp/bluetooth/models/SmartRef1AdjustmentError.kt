/*
 * Exception carrying a ZeroAdjustment error code for the catcher to inspect.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.error.SmartRefErrorCodes.ZeroAdjustment

class SmartRef1AdjustmentError (
    val error: ZeroAdjustment,
) : Exception()
