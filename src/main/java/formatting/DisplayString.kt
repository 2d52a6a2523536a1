package formatting

import java.math.BigDecimal

/** A factor as typed and shown: no trailing zeros, no exponent (1.0 -> "1", 0.95 -> "0.95"). */
fun Double.toDisplayString(): String = BigDecimal(toString()).stripTrailingZeros().toPlainString()
