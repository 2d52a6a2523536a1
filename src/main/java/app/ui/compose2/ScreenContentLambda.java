/*
 * One Function2 class serving several Compose call sites. The kind field selects one of eight
 * branches, and the three Object fields plus the two int fields carry that call's captured
 * arguments. invoke treats its first argument as the Composer and its second as a Number. It then
 * either calls the target and returns Unit, or returns the helper's own result.
 */
package app.ui.compose2;

import Hb.Unit;

import Ub.Function0;
import Ub.Function1;
import Ub.Function2;

import entities.ProjectBatch;
import app.brewing.project.Recipe;
import app.brewing.project.RecipeWithData;

import H0.t_2;

import app.customtype.HasViewModel;
import app.customtype.TypeScreenContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a0_2;
import androidx.compose.runtime.w0_2;

import app.recipe.card.RecipeCardItemsKt;

import app.ui.widgets.FormComponentsKt;

import com.jalrezo.masterapp.account.devices.DevicesScreenKt;
import com.jalrezo.masterapp.account.devices.DevicesViewModel;
import com.jalrezo.masterapp.account.devices.RemoveDeviceAction;
import com.jalrezo.masterapp.data.model.local.Style;
import com.jalrezo.masterapp.enums.ColorUnit;
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

public final class ScreenContentLambda implements Function2 {
    /**
     * Captured values are stored untyped and cast in invoke according to kind, so a kind paired
     * with values of the wrong types fails with a ClassCastException when invoked.
     */
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final int changedFlags;
    public final int flags;
    public final int kind;

    public ScreenContentLambda(Object receiver, Object firstArg, Object secondArg, int changedFlags, int flags, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    /**
     * Shortcut constructor for kind 2, taking the two a0_2 states that
     * TypeScreenContent.addValueButton receives.
     */
    public ScreenContentLambda(int changedFlags, int flags, HasViewModel receiver, a0_2 firstArg, a0_2 secondArg) {
        this.kind = 2;
        this.receiver = receiver;
        this.changedFlags = changedFlags;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The locals swap names with the fields: local receiver holds field firstArg, local
        // firstArg holds field receiver, selfFlags holds field changedFlags, and local
        // changedFlags holds field flags. Every case reads the locals.
        Object receiver = this.firstArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.receiver;
        int selfFlags = this.changedFlags;
        int changedFlags = this.flags;
        Unit result = Unit.a;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) o;
                ((Number) o2).intValue();
                // Kind 0 and the default branch OR 1 into field changedFlags before
                // updateChangedFlags (6 becomes 7) and pass field flags raw. Kinds 1 and 2 instead
                // update field flags and pass field changedFlags raw.
                DisconnectContinuation.Content((String) firstArg, (Function1) receiver, (Function1) secondArg, composer, w0_2.updateChangedFlags(selfFlags | 1), changedFlags);
                return result;
            case 1:
                Composer composer2 = (Composer) o;
                ((Number) o2).intValue();
                ((BatchDetailFragment) firstArg).invokeBeerColorRow((ProjectBatch) receiver, (Integer) secondArg, selfFlags, composer2, w0_2.updateChangedFlags(changedFlags | 1));
                return result;
            case 2:
                Composer composer3 = (Composer) o;
                ((Number) o2).intValue();
                a0_2 mutableState = (a0_2) receiver;
                a0_2 mutableState2 = (a0_2) secondArg;
                TypeScreenContent.addValueButton((HasViewModel) firstArg, selfFlags, mutableState, mutableState2, composer3, w0_2.updateChangedFlags(changedFlags | 1));
                return result;
            case 3:
                // Kinds 3 to 6 pass both captured ints and the raw second argument straight to the
                // helper, and return whatever it returns instead of Unit.
                return RecipeCardItemsKt.invokeBeerColorItemView((Recipe) firstArg, (ColorUnit) receiver, (t_2) secondArg, selfFlags, changedFlags, (Composer) o, ((Number) o2).intValue());
            case 4:
                return RecipeCardItemsKt.invokeStyleInfoView((RecipeWithData) firstArg, (Style) receiver, (t_2) secondArg, selfFlags, changedFlags, (Composer) o, ((Number) o2).intValue());
            case 5:
                return DevicesScreenKt.invokeRegisteredDeviceItemViewUpdate((t_2) firstArg, (RemoveDeviceAction) receiver, (Function0) secondArg, selfFlags, changedFlags, (Composer) o, ((Number) o2).intValue());
            case 6:
                return DevicesScreenKt.invokeRegisteredDevicesScreenUpdate((DevicesViewModel) firstArg, (Function0) receiver, (Function0) secondArg, selfFlags, changedFlags, (Composer) o, ((Number) o2).intValue());
            // Any kind outside 0 to 6, such as 7, lands here and renders a LabeledField.
            default:
                Composer composer4 = (Composer) o;
                ((Number) o2).intValue();
                FormComponentsKt.LabeledField((String) firstArg, (String) receiver, (Function0) secondArg, composer4, w0_2.updateChangedFlags(selfFlags | 1), changedFlags);
                return result;
        }
    }
}
