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

private fun invert(target: Double, low: Double, high: Double, f: (Double) -> Double): Double {
    if (target.isNaN()) return Double.NaN
    var lo = low
    var hi = high
    val fLo = f(lo) - target
    val fHi = f(hi) - target
    if (fLo.isNaN() || fHi.isNaN() || fLo * fHi > 0) return Double.NaN
    val rising = fHi > fLo
    repeat(80) {
        val mid = (lo + hi) / 2
        val v = f(mid) - target
        if (v.isNaN()) return Double.NaN
        if ((v < 0) == rising) lo = mid else hi = mid
    }
    return (lo + hi) / 2
}
