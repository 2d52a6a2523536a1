/*
 * Exception that carries a Warning value for the catcher to inspect.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants.Warning

class SmartRef1WarningException(val warning: Warning) : Exception()
