/*
 * Converts between device bytes and numbers in little-endian order, and shows bytes as hex text
 * for logs.
 */
package com.jalrezo.masterapp.bluetooth.models

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Little-endian decoding of the values the devices send. */
internal fun ByteArray.decodeInt(): Int =
    ByteBuffer.wrap(copyOf(4)).order(ByteOrder.LITTLE_ENDIAN).int

/**
 * As in decodeInt, copyOf(4) zero-pads shorter arrays and ignores bytes past the fourth; the
 * 32-bit float is then widened to Double.
 */
internal fun ByteArray.decodeDouble(): Double =
    ByteBuffer.wrap(copyOf(4)).order(ByteOrder.LITTLE_ENDIAN).float.toDouble()

internal fun Float.encodeFloat(): ByteArray =
    ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(this).array()

internal fun ByteArray.toHexString(): String = joinToString(" ") { "%02x".format(it) }
