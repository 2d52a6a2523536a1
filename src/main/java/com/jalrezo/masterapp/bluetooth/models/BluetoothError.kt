/*
 * Exception carrying an integer Bluetooth error code.
 */
package com.jalrezo.masterapp.bluetooth.models

class BluetoothError(val errorCode: Int) : IllegalArgumentException()
