/*
 * Maps ToolAlreNoMethod ordinals to switch numbers, simple to 1 and advanced to 2. Unlisted
 * constants, or ones missing at run time (NoSuchFieldError swallowed), keep 0.
 */
package alreno;

import com.jalrezo.masterapp.tools.items.residual_sugar.ToolAlreNoMethod;

public abstract class ToolMethodOrdinalMap {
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
