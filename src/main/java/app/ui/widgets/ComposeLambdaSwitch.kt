/*
 * Runs one of seven composable bodies picked by variant, and every body uses the same text. The
 * instance acts as a three-argument lambda: the second argument is cast to l_2 and the third to a
 * Number that holds the change bits. Variants 0 to 3 never read p1; they check one bit pattern and
 * then draw text through StyledText or b4_2.b. Variant 4, variant 5 and every other value read p1
 * as an index, fill in its change bits, and pass text and index to IndexedTextItem or
 * IndexedTextRow. Every branch returns Unit.
 */
package app.ui.widgets

import app.ui.items.IndexedTextItem
import app.ui.items.IndexedTextRow
import app.ui.text.BodyTextStyle
import app.ui.text.HeadingTextStyle
import app.ui.text.HeadingType
import typography.TextColor
import typography.TextWeight

import r0.b4_2

// One class for several composable lambdas; variant selects which one runs.
class ComposeLambdaSwitch(val text: String, val variant: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any variant outside 0 to 5, including negatives, falls to the else branch, which does
        // exactly what variant 4 does.
        when (variant) {
            0 -> {
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = (p3 as Number).toInt()
                // The body is skipped only when bit 0 is clear, bit 4 is set and x() also returns
                // true. For example, changed = 16 gives 16 and 0x11 = 16, which matches, while
                // changed = 17 never matches and always composes.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.o_2).x()) {
                    composer.N()
                } else {
                    val style = HeadingTextStyle(HeadingType.headline, 0, null, 14)
                    StyledText(
                        text,
                        androidx.compose.foundation.layout.a_2.j(H0.q_2.b, 16f),
                        null,
                        style,
                        0,
                        0,
                        composer,
                        48,
                        52
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.o_2).x()) {
                    composer.N()
                } else {
                    // Semi-bold primary body style; unlike variant 0, no modifier is passed and
                    // the fifth StyledText argument is 1 rather than 0.
                    val style = BodyTextStyle(TextWeight.semiBold, null, TextColor.primary, 0, null, null, 58)
                    StyledText(text, null, null, style, 1, 0, composer, 24576, 38)
                }
                return Unit
            }
            2 -> {
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.o_2).x()) {
                    composer.N()
                } else {
                    // Variants 2 and 3 make the same b4_2.b call with identical arguments, so they
                    // render text the same way.
                    b4_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0,
                        3120, 120830)
                }
                return Unit
            }
            3 -> {
                val composer = p2 as androidx.compose.runtime.l_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.o_2).x()) {
                    composer.N()
                } else {
                    b4_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0,
                        3120, 120830)
                }
                return Unit
            }
            4 -> {
                // Here p1 is read as the item index, which variants 0 to 3 never do; a p1 that is
                // not a Number throws ClassCastException.
                val index = (p1 as Number).toInt()
                val composer = p2 as androidx.compose.runtime.l_2
                var changed = (p3 as Number).toInt()
                // If the caller left the index bits (mask 6) at zero, they are set to 4 when
                // e(index) returns true and to 2 otherwise, so the check below always sees a
                // decided state.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.o_2).e(index)) 4 else 2
                }
                // The body is skipped only when bit 0 is clear, the index bits hold 2, bit 4 is
                // set and x() returns true. For example, changed = 16 with e(index) false becomes
                // 18, and 18 and 0x13 = 18 matches.
                if ((changed and 0x13) == 18 && (composer as androidx.compose.runtime.o_2).x()) {
                    composer.N()
                } else {
                    // Bits 1 to 3 move up to bits 4 to 6, the slot of the callee's second
                    // argument, index. For example, 18 shl 3 = 144, and 144 and 0x70 = 16.
                    IndexedTextItem(text, index, composer, (changed shl 3) and 0x70)
                }
                return Unit
            }
            5 -> {
                val index = (p1 as Number).toInt()
                val composer = p2 as androidx.compose.runtime.l_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.o_2).e(index)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (composer as androidx.compose.runtime.o_2).x()) {
                    composer.N()
                } else {
                    // Same change-bit handling as variant 4, but text and index go to
                    // IndexedTextRow instead.
                    IndexedTextRow(text, index, composer, (changed shl 3) and 0x70)
                }
                return Unit
            }
            else -> {
                val index = (p1 as Number).toInt()
                val composer = p2 as androidx.compose.runtime.l_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.o_2).e(index)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (composer as androidx.compose.runtime.o_2).x()) {
                    composer.N()
                } else {
                    IndexedTextItem(text, index, composer, (changed shl 3) and 0x70)
                }
                return Unit
            }
        }
    }
}
