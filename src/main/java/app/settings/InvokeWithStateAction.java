/*
 * Zero-argument callback that forwards the captured MoreItem to the captured one-argument click
 * handler and returns Unit. Both branches of the variant switch make the same call, so the variant
 * does not change what happens.
 */
package app.settings;

import app.bluetooth.ui.MoreItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithStateAction implements Function0 {
    public final int variant;
    public final Function1 $onClick;
    public final MoreItem $viewState;

    public InvokeWithStateAction(Function1 onClick, MoreItem moreItem, int variant) {
        this.variant = variant;
        this.$onClick = onClick;
        this.$viewState = moreItem;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$onClick.invoke(this.$viewState);
                return Unit.INSTANCE;
            default:
                this.$onClick.invoke(this.$viewState);
                return Unit.INSTANCE;
        }
    }
}
