/*
 * Acts as a function that parses a device's JSON response into the model picked by an integer
 * type, using the device's jsonParser.
 */
package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.bluetooth.models.helpers.BluetoothDeviceFirmwareVersionResponse
import com.jalrezo.masterapp.bluetooth.models.helpers.BluetoothDeviceUuidResponse
import com.jalrezo.masterapp.bluetooth.models.helpers.LedResponse
import com.jalrezo.masterapp.bluetooth.models.helpers.DrareFenResponse

class ResponseParser(
    private val device: SmartBaceDevice,
    private val type: Int
) : (String) -> Any? {
    /**
     * Types 1, 3, 5 and any unlisted value all decode as GenericResponse, so type 9 turns
     * {"op":true,"e":null} into GenericResponse(op=true, e=null). Decoding errors are not caught
     * here and reach the caller.
     */
    override fun invoke(json: String): Any = when (type) {
        0 -> device.jsonParser.decodeFromString(BluetoothDeviceUuidResponse.serializer(), json)
        1 -> device.jsonParser.decodeFromString(GenericResponse.serializer(), json)
        2 -> device.jsonParser.decodeFromString(SmartBaceMeasurement.serializer(), json)
        3 -> device.jsonParser.decodeFromString(GenericResponse.serializer(), json)
        4 -> device.jsonParser.decodeFromString(BluetoothDeviceFirmwareVersionResponse.serializer(), json)
        5 -> device.jsonParser.decodeFromString(GenericResponse.serializer(), json)
        6 -> device.jsonParser.decodeFromString(DrareFenResponse.serializer(), json)
        7 -> device.jsonParser.decodeFromString(LedResponse.serializer(), json)
        else -> device.jsonParser.decodeFromString(GenericResponse.serializer(), json)
    }
}
