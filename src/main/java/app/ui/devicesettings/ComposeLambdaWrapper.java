/*
 * Adapts one of four composable functions into a two-argument callback. The constructor fixes a
 * selector, the content to show and the caller's changed flags. invoke() casts the first argument
 * to the composer and forwards it with the content to the function the selector picks. The flags
 * passed on are always derived from the stored value, not from the second argument.
 */
package app.ui.devicesettings;

import Hb.B_2;

import androidx.compose.runtime.w0_2;

import app.ui5.BottomBarContent;

public final class ComposeLambdaWrapper implements Ub.n_2 {
    public final int index;
    public final Ub.a_2 content;
    /**
     * Every branch ORs 1 into this value and then passes the result through updateChangedFlags
     * before calling the chosen function.
     */
    public final int changedFlags;

    public ComposeLambdaWrapper(int changedFlags, int index, Ub.a_2 content) {
        this.index = index;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int index = this.index;
        androidx.compose.runtime.l_2 composer_ = (androidx.compose.runtime.l_2) composer;
        ((Integer) changed).intValue();
        // Selectors 0, 1 and 2 each pick their own function, and any other value uses
        // BottomBarContent.ActionButton. Every branch returns the same B_2.a value.
        switch (index) {
            case 0: {
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                ClickableCardKt.ActionButton(this.content, composer_, updateChangedFlags);
                return B_2.a;
            }

            case 1: {
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                DeviceInformationKt.DeviceInformation(this.content, composer_, updateChangedFlags);
                return B_2.a;
            }

            case 2: {
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                RoundedButtonKt.RoundedButton(this.content, composer_, updateChangedFlags);
                return B_2.a;
            }

            default: {
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                BottomBarContent.ActionButton(this.content, composer_, updateChangedFlags);
                return B_2.a;
            }
        }
    }
}
