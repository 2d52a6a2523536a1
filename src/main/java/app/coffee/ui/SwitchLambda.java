/*
 * Compose restart lambda that calls one of three list composables again with the stored content
 * callback. The index chooses which: 0 for CoffeeTypesScreen.CoffeeTypeSelector, 1 for
 * CoffeeScreens.CoffeeTypePicker, and any other value for ToolScreens.ToolList.
 */
package app.coffee.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.tools.result.ToolScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    public final Function1 content;
    public final int flags;
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Sets bit 0 of the stored flags before RecomposeScopeImplKt.updateChangedFlags
                // adjusts them for the restarted call.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CoffeeTypesScreen.CoffeeTypeSelector(this.content, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CoffeeScreens.CoffeeTypePicker(this.content, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ToolScreens.ToolList(this.content, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order differs from field order: flags first, then index, then content.
     */
    public SwitchLambda(int i, int i2, Function1 function1) {
        this.index = i2;
        this.content = function1;
        this.flags = i;
    }
}
