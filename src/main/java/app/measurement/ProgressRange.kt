package app.measurement

/** An integer range for sliders (e.g. IBU 0..125); speedMultiplier speeds up long drags. */
data class ProgressRange(val min: Int, val max: Int, val speedMultiplier: Int)
