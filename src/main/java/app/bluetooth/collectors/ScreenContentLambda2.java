/*
 * Provides two composable calls in one Function2, chosen by kind, which is fixed by the
 * constructor. Kind 0 draws a NavigationRow from a layout handle, a callback and two ints. Kind 1
 * passes two coil3 objects and two ints to CoilImage.
 */
package app.bluetooth.collectors;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;

import app.ui.widgets.PdfViewerKt;
import app.layout.LayoutNodeHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int kind;
    /**
     * For kind 0, content and callback hold a LayoutNodeHandle and a Function0; for kind 1 they
     * hold coil3 objects. The casts in invoke depend on kind matching the constructor that was
     * used.
     */
    public final Object content;
    public final int index;
    public final int argument;
    public final Object callback;
    public final int changedFlags;

    public ScreenContentLambda2(LayoutNodeHandle content, int index, int argument, Function0 callback, int changedFlags) {
        this.kind = 0;
        this.content = content;
        this.index = index;
        this.argument = argument;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    public ScreenContentLambda2(coil3.l_2 content, coil3.memory.a_2 callback, int index, int argument, int changedFlags) {
        this.kind = 1;
        this.content = content;
        this.callback = callback;
        this.index = index;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedValue) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerParam;
                ((Integer) changedValue).getClass();
                // Both branches set the lowest bit of the stored flags before updateChangedFlags;
                // for example, 4 becomes 5.
                int changed = w0_2.updateChangedFlags(this.changedFlags | 1);
                int i = this.argument;
                Function0 callback = (Function0) this.callback;
                ReadingUnitsScreensKt.NavigationRow((LayoutNodeHandle) this.content, callback, this.index, i, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerParam;
                ((Integer) changedValue).intValue();
                int changed = w0_2.updateChangedFlags(this.changedFlags | 1);
                // Any kind other than 0 arrives here; the constructors only ever assign 0 or 1.
                PdfViewerKt.CoilImage((coil3.l_2) this.content, (coil3.memory.a_2) this.callback, this.index, this.argument, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
