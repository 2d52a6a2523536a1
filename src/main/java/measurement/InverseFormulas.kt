/*
 * Numerically inverts Brix formulas: given a Brix value and a temperature, it finds the input, a
 * density or a refractive index, that the formula maps to that Brix. A coarse scan finds the first
 * sample interval where the formula minus the target changes sign, and bisection then narrows that
 * interval down.
 */
package measurement

/**
 * Inverts a "value -> °Brix" formula of the formula library: the density (g/cm³) whose Brix at
 * [temperature] is [brix], found by bisection over 0.7..1.7; NaN when no density in that span fits.
 */
fun brixByDensityFormula(brix: Double, temperature: Double, brixOf: (Double, Double) -> Double): Double =
    invert(brix, 0.7, 1.7) { brixOf(it, temperature) }

/** As [brixByDensityFormula] for a refractive index nD over 1.30..1.55. */
fun brixByNDFormula(brix: Double, temperature: Double, brixOf: (Double, Double) -> Double): Double =
    invert(brix, 1.30, 1.55) { brixOf(it, temperature) }

/**
 * Returns NaN when no sign change turns up anywhere in low..high.
 */
internal fun invert(target: Double, low: Double, high: Double, f: (Double) -> Double): Double {
    // A NaN or infinite target cannot be bracketed, so NaN is returned at once.
    if (target.isNaN() || target.isInfinite()) return Double.NaN
    // The library answers NaN outside its own range, so the span is sampled for a bracketing pair
    // of finite values first, then that pair is bisected.
    val steps = 400
    var x0 = low
    var y0 = f(x0) - target
    for (i in 1..steps) {
        val x1 = low + (high - low) * i / steps
        val y1 = f(x1) - target
        // An exact zero at the left sample point is returned directly, without bisecting.
        if (y0 == 0.0) return x0
        // Both ends must be finite and of opposite sign; pairs touching a NaN are skipped, which
        // lets the scan cross the stretches where the formula is undefined.
        if (!y0.isNaN() && !y1.isNaN() && y0 * y1 < 0) return bisect(target, x0, x1, y0, f)
        x0 = x1
        y0 = y1
    }
    return Double.NaN
}

private fun bisect(target: Double, a: Double, b: Double, ya: Double, f: (Double) -> Double): Double {
    var lo = a
    var hi = b
    // Records which way the function runs across the bracket, so the midpoint's sign picks the
    // half that still holds the root: when rising, a negative value moves lo up.
    val rising = ya < 0
    // Sixty halvings shrink a 0.0025 interval to about 2e-21, which is below what a double can
    // resolve near these magnitudes.
    repeat(60) {
        val mid = (lo + hi) / 2
        val v = f(mid) - target
        // A NaN inside the bracket aborts the search with NaN.
        if (v.isNaN()) return Double.NaN
        if ((v < 0) == rising) lo = mid else hi = mid
    }
    return (lo + hi) / 2
}
