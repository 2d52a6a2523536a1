/*
 * Adapts two composable calls to a Function2 that takes a Composer and an Integer, so a caller can
 * re-run AppRow or DropdownArrow with arguments captured at construction. The constructor used
 * fixes kind, and invoke switches on kind to decide how the three stored ints and the content
 * object are unpacked; the Integer argument is unboxed but not otherwise used.
 */
package app.ui.composables;

import layout.LayoutNodeHandle;

import stdlib.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.widgets.FormComponentsKt;

import functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int $padding$inlined;
    public final int $$changed$inlined;
    public final int $$default$inlined;
    public final Object content;
    public final int kind;

    public ComposableWrapper(int i, int i2, int i3, String str) {
        this.kind = 0;
        this.$padding$inlined = i;
        this.$$changed$inlined = i2;
        this.content = str;
        this.$$default$inlined = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // In this branch $$default$inlined carries the changed flags, so it gets bit 0 set
                // and passes through updateChangedFlags, while $$changed$inlined is passed as
                // AppRow's second int.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default$inlined | 1);
                AppPromotionComposables.AppRow(this.$padding$inlined, this.$$changed$inlined, (String) this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // For kind 1 the roles swap: $$changed$inlined holds the flags and
                // $$default$inlined goes last to DropdownArrow.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                int i = this.$padding$inlined;
                FormComponentsKt.DropdownArrow((LayoutNodeHandle) this.content, i, composer, updateChangedFlags2, this.$$default$inlined);
                return Unit.INSTANCE;
        }
    }

    public ComposableWrapper(LayoutNodeHandle layoutNodeHandle, int i, int i2, int i3) {
        this.kind = 1;
        this.content = layoutNodeHandle;
        this.$padding$inlined = i;
        this.$$changed$inlined = i2;
        this.$$default$inlined = i3;
    }
}
