/*
 * Builds a table indexed by ToolAlreNoMethod ordinal that maps simple to 1 and advanced to 2. Any
 * other constant, or one missing at run time whose NoSuchFieldError is swallowed, stays 0.
 */
package alreno;

import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoMethod;

public abstract class ToolMethodOrdinalLookup {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$tools$items$residual_sugar$ToolAlreNoMethod;

    static {
        int[] iArr = new int[ToolAlreNoMethod.values().length];
        try {
            iArr[ToolAlreNoMethod.simple.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ToolAlreNoMethod.advanced.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$tools$items$residual_sugar$ToolAlreNoMethod = iArr;
    }
}
