package app.di

import kotlin.jvm.internal.FunctionAdapter
import source.ValueSource

/**
 * Always yields false and exposes FalseSupplier.instance as its function delegate. Equality and
 * hash code follow that delegate, so another ValueSource and FunctionAdapter with the same
 * delegate counts as equal.
 */
class FixedFlagHolder : ValueSource, FunctionAdapter {
    override fun getValue(): Boolean = false

    override fun getFunctionDelegate(): Function<*> = FalseSupplier.instance

    override fun equals(other: Any?): Boolean {
        return (other is ValueSource) && (other is FunctionAdapter) &&
            FalseSupplier.instance == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
