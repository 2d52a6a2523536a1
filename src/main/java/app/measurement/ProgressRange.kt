package app.measurement

/** An integer range for sliders (e.g. IBU 0..125); speedMultiplier speeds up long drags. */
data class ProgressRange(val min: Int, val max: Int, val speedMultiplier: Int) {
    /** The lower bound as a label. */
    fun minText(): String = min.toString()

    /** The upper bound as a label. */
    fun maxText(): String = max.toString()
}
