package com.jalrezo.masterapp.bluetooth.models

abstract class BaseBluetoothDevice {
    /**
     * Equality and hash follow the wrapped throwable, so two errors wrapping the same throwable
     * compare equal.
     */
    class MeasurementError(val throwable: Throwable) : Exception() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MeasurementError) return false

            if (throwable != other.throwable) return false

            return true
        }

        override fun hashCode(): Int {
            return throwable.hashCode()
        }

        override fun toString(): String {
            return "MeasurementError(throwable=$throwable)"
        }
    }
}
