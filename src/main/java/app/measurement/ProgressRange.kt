/*
 * Holds a slider's bounds and precision and derives its start point and labels from them.
 */
package app.measurement

import formatting.formatDecimal

/**
 * A slider's range (e.g. IBU 0..125, original gravity 1.000..1.200); digits are the decimals its
 * values show (for the integer ranges also the speedMultiplier that speeds up long drags).
 */
data class ProgressRange(val min: Number, val max: Number, val digits: Int?) {
    /**
     * Stores speedMultiplier in digits, so for these ranges speedMultiplier reads it back and the
     * labels use it as their decimal count.
     */
    constructor(min: Int, max: Int, speedMultiplier: Int) : this(min as Number, max as Number, speedMultiplier as Int?)

    /**
     * Zero when no digits were given.
     */
    val speedMultiplier: Int get() = digits ?: 0
    val bounds: Int? get() = digits
    val steps: Int? get() = digits
    val end: Number get() = max

    /** The middle of the range, where a slider starts. */
    fun center(): Float = (min.toFloat() + max.toFloat()) / 2
    /**
     * Both start values are the centre; for example, 1.000..1.200 gives 1.1.
     */
    val defaultValue: Float get() = center()
    val currentValue: Float get() = center()

    /** The lower bound as a label. */
    fun minText(): String = min.toString()

    /** The upper bound as a label. */
    fun maxText(): String = max.toString()

    /** "min - max" with the range's decimals, e.g. "1.040 - 1.060". */
    fun display(): String = "${min.toDouble().formatDecimal(digits ?: 0)} - ${max.toDouble().formatDecimal(digits ?: 0)}"
}
