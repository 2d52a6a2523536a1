/*
 * Draws one of three fixed widgets chosen by an integer type, as a three-argument function of a
 * state, a composer and a change bitmask. Type 0, and any type other than 1, passes the state to
 * g3_2.a with a full-width modifier, a circle-shaped background and one colour used in all three
 * colour slots. Type 1 ignores the state and passes a modifier with that colour to c0.e_2.b. Each
 * branch first checks bits of the mask and, when they match and x() returns true, calls N()
 * instead of drawing.
 */
package app.ui.widgets

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import r0.g3_2
import r0.o3_2

// Composable slider slots; type selects which one is drawn
class SliderLambda(
    @JvmField val type: Int
) : Function3<o3_2, l_2, Int, Unit> {
    override fun invoke(sliderState: o3_2, composer: l_2, changed: Int) {
        when (type) {
            0 -> {
                var i = changed
                // When neither bit of 6 is set, bit 8 chooses whether g or i is asked about the
                // state, and a true answer adds 4 while a false one adds 2. For example, changed =
                // 0 with g true gives i = 4.
                if (changed and 6 == 0) {
                    i = i or if (if (changed and 8 == 0) {
                            (composer as o_2).g(sliderState)
                        } else {
                            (composer as o_2).i(sliderState)
                        }) 4 else 2
                }
                // Drawing is skipped only when i and 19 equals 18 and x() is true. For example,
                // changed = 16 with a false answer gives i = 18, so x() decides. With i = 4, 4 and
                // 19 is 4, so it always draws.
                if (i and 19 != 18 || !(composer as o_2).x()) {
                    val defaults = g3_2.a
                    val modifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.c(H0.q_2.b, 1.0f),
                        1.0f
                    )
                    val color = O0.q_2.f
                    defaults.a(
                        sliderState,
                        androidx.compose.foundation.a_2.b(modifier, color, j0.g_2.getCircleShape()),
                        false,
                        g3_2.c(color, color, color, composer),
                        null,
                        null,
                        0f,
                        0f,
                        composer,
                        i and 14 or 0x6000008,
                        244
                    )
                } else {
                    (composer as o_2).N()
                }
            }

            1 -> {
                // For example, changed = 16 makes changed and 17 equal 16, so x() decides whether
                // the background is drawn. changed = 17 always draws it.
                if (changed and 17 != 16 || !(composer as o_2).x()) {
                    c0.e_2.b(
                        androidx.compose.foundation.a_2.c(H0.q_2.b, O0.q_2.f),
                        composer
                    )
                } else {
                    (composer as o_2).N()
                }
            }

            else -> {
                var i3 = changed
                // Repeats the steps of type 0 exactly, so a change to either branch has to be
                // copied to the other.
                if (changed and 6 == 0) {
                    val conditionResult = if (changed and 8 == 0) {
                        (composer as o_2).g(sliderState)
                    } else {
                        (composer as o_2).i(sliderState)
                    }
                    i3 = i3 or if (conditionResult) 4 else 2
                }
                if (i3 and 19 != 18 || !(composer as o_2).x()) {
                    val defaults = g3_2.a
                    val modifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.c(H0.q_2.b, 1.0f),
                        1.0f
                    )
                    val color = O0.q_2.f
                    defaults.a(
                        sliderState,
                        androidx.compose.foundation.a_2.b(modifier, color, j0.g_2.getCircleShape()),
                        false,
                        g3_2.c(color, color, color, composer),
                        null,
                        null,
                        0f,
                        0f,
                        composer,
                        i3 and 14 or 0x6000008,
                        244
                    )
                } else {
                    (composer as o_2).N()
                }
            }
        }
    }

    /**
     * Three shared instances with types 0, 1 and 2. Type 2 has no branch of its own and runs the
     * else branch.
     */
    companion object {
        @JvmField
        val sliderThumb = SliderLambda(0)

        @JvmField
        val indicator = SliderLambda(1)

        @JvmField
        val sliderThumbOutline = SliderLambda(2)
    }
}
