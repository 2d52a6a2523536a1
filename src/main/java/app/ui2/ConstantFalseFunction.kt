/*
 * Navigate-up fallback listener whose onNavigateUp always returns false, so it reports up as
 * unhandled; equals and hashCode go through the ConstantFalseLambda delegate, so listeners with
 * equal delegates compare equal.
 */
package app.ui2

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

class ConstantFalseFunction : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun onNavigateUp(): Boolean = false
    override fun getFunctionDelegate(): Function<*> = ConstantFalseLambda

    override fun equals(other: Any?): Boolean =
        other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
}
