/*
 * One shared function object that any caller can pass where a constant predicate is expected.
 */
package app.ui2

/** The function ConstantFalseFunction stands for: always false (up is never handled). */
object ConstantFalseLambda : () -> Boolean {
    override fun invoke(): Boolean = false
}
