/*
 * Each call forwards the captured flag and content along with adjusted changed flags. Kinds other
 * than 2 return B_2.a, while kind 2 returns whatever logoutButtonUpdate returns.
 */
package app.ui.buttons;

import Hb.B_2;

import Ub.a_2;
import Ub.n_2;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import com.jalrezo.masterapp.account.devices.RegisteredDevicesScreenKt;

import app.feeddetail.FeedDetailComposables;
import app.helpers.InsetsConverter;

// Shared composable lambda; kind selects which composable is invoked again with the stored arguments.
public final class ComposeAction implements n_2 {
    /**
     * 0 calls SaveButton, 1 calls CircleButton, 2 calls logoutButtonUpdate, and any other value
     * calls TopBar.
     */
    public final int kind;

    public final boolean flag;

    public final a_2 content;

    /**
     * For every kind except 2, this is passed through w0_2.updateChangedFlags with 1 ORed in; kind
     * 2 receives it raw along with the second argument.
     */
    public final int changedFlags;

    public ComposeAction(boolean z, a_2 content, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.content = content;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                l_2 composer = (l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                SaveButtonKt.SaveButton(this.flag, this.content, composer, updateChangedFlags);
                return B_2.a;
            case 1:
                l_2 composer2 = (l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = w0_2.updateChangedFlags(this.changedFlags | 1);
                InsetsConverter.CircleButton(this.flag, this.content, composer2, updateChangedFlags2);
                return B_2.a;
            case 2:
                // Here both the returned value and the flag handling come from the callee rather
                // than from this switch.
                return RegisteredDevicesScreenKt.logoutButtonUpdate(this.flag, this.content, this.changedFlags, (l_2) obj, ((Integer) obj2).intValue());
            default:
                l_2 composer3 = (l_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = w0_2.updateChangedFlags(this.changedFlags | 1);
                FeedDetailComposables.TopBar(this.flag, this.content, composer3, updateChangedFlags3);
                return B_2.a;
        }
    }
}
