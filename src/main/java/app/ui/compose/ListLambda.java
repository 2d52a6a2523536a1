/*
 * Compose content lambda that draws items with content: kind 0 calls
 * PaywallScreens.showProductList and any other kind calls StyleSelectionComposables.StyleList.
 * Both branches unbox and ignore the changed argument, pass flags with bit 0 set through
 * RecomposeScopeImplKt.updateChangedFlags, and return Unit.INSTANCE.
 */
package app.ui.compose;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.projects.styles.StyleSelectionComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    /**
     * kind is not range-checked; only 0 is distinct, and every other value reaches the StyleList
     * branch.
     */
    public final int kind;
    public final List items;
    public final Function1 content;
    /**
     * flags is forwarded, with bit 0 set, in both branches.
     */
    public final int flags;

    public ListLambda(List items, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer0, Object changed0) {
        Composer composer = (Composer) composer0;
        ((Integer) changed0).intValue();
        switch (this.kind) {
            case 0: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PaywallScreens.showProductList(items, content, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                StyleSelectionComposables.StyleList(items, content, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
