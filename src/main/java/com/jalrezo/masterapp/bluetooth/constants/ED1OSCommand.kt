/*
 * Lists the command bytes of the device protocol, each constant holding one byte code that getCode
 * exposes.
 */
package com.jalrezo.masterapp.bluetooth.constants

import androidx.annotation.Keep

@Keep
enum class ED1OSCommand(private val code: Byte) {
    SET_MODE(0x01),
    GET_MODE(0x02),
    SET_TEMPERATURE_UNIT(0x03),
    GET_TEMPERATURE_UNIT(0x04),
    GET_SERIAL_NUMBER(0x05),
    GET_ADJUSTMENT(0x06),
    SET_BACKLIGHT(0x07),
    POWER_OFF(0x08),
    ZERO_ADJUSTMENT(0x09),
    GET_FIRMWARE_STATUS(0x0A),
    GET_FIRMWARE_VERSION(0x0B),
    STOP_FIRMWARE_UPDATE(0x0C),
    STOP_HEARTBEAT_CONTOL(0x0D),
    /**
     * The codes jump here from 0x0D to 0x64, and 0x6B is skipped further down, so a code cannot be
     * derived from a constant's ordinal.
     */
    SET_ADJUSTMENT(0x64),
    SET_SERIAL_NUMBER(0x65),
    START_FIRMWARE_UPDATE(0x66),
    BLE_SET_CONFIG(0x67),
    ENABLE_MODE(0x68),
    GET_ENABLE_CODE(0x69),
    START_MLDP(0x6A),
    RESET_TO_FACTORY_DEFAULT(0x6C);

    companion object

    fun getCode(): Byte = code
}
