package ranges

/** The bounds a reading unit accepts (`value in range`). */
typealias ValidRange = ClosedFloatingPointRange<Double>
