/*
 * Maps one argument to a result by the case fixed in numArgs. Cases 0 and 1 only cast it and
 * return Unit, and case 2 returns it cast. Cases 3 and 4 look a value up from a type, and any
 * other number renders the argument as text.
 */
package app.ui.widgets

import java.io.Serializable

/**
 * Single function object whose behaviour is chosen by [numArgs].
 */
class ArgumentMapper(@JvmField val numArgs: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (numArgs) {
            0 -> {
                p0 as r1.J_2
                Unit
            }
            1 -> {
                p0 as e1.Y_2?
                Unit
            }
            2 -> p0 as u3.h?
            3 -> {
                val type = p0 as bc.d_2
                h2.E0_2.q(type) ?: if (Bd.f0_2.h(type)) xd.d_2(type) else null
            }
            4 -> {
                val type = p0 as bc.d_2
                val serializer = h2.E0_2.q(type) ?: if (Bd.f0_2.h(type)) xd.d_2(type) else null
                serializer?.let { hb.b_2.u(it) }
            }
            else -> {
                val obj = p0 as Serializable?
                when {
                    // Null becomes the bare word NULL, numbers and a lone ? stay unquoted, and
                    // anything else is wrapped in single quotes.
                    obj == null -> "NULL"
                    obj is Number -> obj.toString()
                    obj == "?" -> obj.toString()
                    else -> "'$obj'"
                }
            }
        }
    }
}
