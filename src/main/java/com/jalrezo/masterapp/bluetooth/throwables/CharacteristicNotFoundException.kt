/*
 * IllegalStateException subtype with a caller-given message, so IllegalStateException handlers
 * also catch it.
 */
package com.jalrezo.masterapp.bluetooth.throwables

class CharacteristicNotFoundException(
    message: String
) : IllegalStateException(message)
