/*
 * Recomposition lambda shared by four composables, chosen by kind: EmailField, SettingsSheet,
 * ActionButton and GhostButton. Each constructor stores its arguments in the same four generic
 * fields. invoke casts those fields back for the chosen kind and calls the target with the
 * captured flags ORed with 1 and passed through updateChangedFlags, plus the group index. The
 * first constructor takes kind as a parameter and serves both kind 0 and the default GhostButton
 * branch. The other two constructors fix kind at 1 and 2.
 */
package app.email2;

import C0.g_2;

import H0.q_2;
import H0.t_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w0_2;

import app.compose.support.BottomSheetContent;
import app.devices.add.SettingsViewModel;
import app.ui.controls.ActionButtons;
import app.ui.widgets.Buttons;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Only 0, 1 and 2 have their own branches, and every other value reaches GhostButton. The
     * first constructor therefore needs 0 or a value above 2, because 1 or 2 would cast its String
     * payload to the wrong type and throw ClassCastException.
     */
    public final int kind;
    /**
     * By kind, this holds the errorText lambda, the navigation callback, the g_2 leading icon, or
     * GhostButton's click callback.
     */
    public final Function extra;
    /**
     * By kind, this holds onValueChange, onSaveApiKey, onClick, or GhostButton's q_2 argument.
     */
    public final Object data;
    /**
     * By kind, this holds isError, savedSuccess, enabled, or GhostButton's boolean.
     */
    public final boolean flag;
    /**
     * By kind, this holds the email string, the SettingsViewModel, the t_2 text, or GhostButton's
     * string.
     */
    public final Object payload;
    public final int changedFlags;
    public final int groupIndex;

    /**
     * Parameter names fit kind 0. For GhostButton, onValueChange carries the q_2 and errorText
     * carries the click callback.
     */
    public ComposeLambdaWrapper(String value, Object onValueChange, boolean isError, Function errorText, int changedFlags, int groupIndex, int kind) {
        this.kind = kind;
        this.payload = value;
        this.data = onValueChange;
        this.flag = isError;
        this.extra = errorText;
        this.changedFlags = changedFlags;
        this.groupIndex = groupIndex;
    }

    public ComposeLambdaWrapper(SettingsViewModel vm, Function0 onNavigateToCategories, Function1 onSaveApiKey, boolean savedSuccess, int changedFlags, int groupIndex) {
        this.kind = 1;
        this.payload = vm;
        this.extra = onNavigateToCategories;
        this.data = onSaveApiKey;
        this.flag = savedSuccess;
        this.changedFlags = changedFlags;
        this.groupIndex = groupIndex;
    }

    public ComposeLambdaWrapper(t_2 text, boolean enabled, Function0 onClick, g_2 leadingIcon, int changedFlags, int groupIndex) {
        this.kind = 2;
        this.payload = text;
        this.flag = enabled;
        this.data = onClick;
        this.extra = leadingIcon;
        this.changedFlags = changedFlags;
        this.groupIndex = groupIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For example, captured flags of 4 become 5 before the update call. Every branch
                // does the same.
                int i = w0_2.updateChangedFlags(this.changedFlags | 1);

                Function1 function1 = (Function1) this.extra;

                int i2 = this.groupIndex;

                Object email = this.payload;
                Function1 onValueChange = (Function1) this.data;
                boolean isError = this.flag;
                EmailInputKt.EmailField((String) email, onValueChange, isError, function1, composer, i, i2);

                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int i3 = w0_2.updateChangedFlags(this.changedFlags | 1);

                Function0 onNavigate = (Function0) this.extra;
                Function1 function12 = (Function1) this.data;
                boolean z = this.flag;
                int i4 = this.groupIndex;

                // payload goes back as the SettingsViewModel, extra as the navigate callback, and
                // data as the save callback.
                BottomSheetContent.SettingsSheet((SettingsViewModel) this.payload, onNavigate, function12, z, composer2, i3, i4);

                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int i5 = w0_2.updateChangedFlags(this.changedFlags | 1);
                g_2 composableLambda = (g_2) this.extra;

                int i6 = this.groupIndex;

                Object text = this.payload;

                Function0 onClick = (Function0) this.data;

                boolean enabled = this.flag;

                // Argument order matches ActionButton: text, enabled, click callback, then the g_2
                // icon.
                ActionButtons.ActionButton((t_2) text, enabled, onClick, composableLambda, composer3, i5, i6);

                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int i7 = w0_2.updateChangedFlags(this.changedFlags | 1);

                Function0 function03 = (Function0) this.extra;

                int i8 = this.groupIndex;

                // In this branch, payload is GhostButton's string, data its q_2, flag its boolean,
                // and extra its click callback.
                Buttons.GhostButton((String) this.payload, (q_2) this.data, this.flag, function03, composer4, i7, i8);

                return Unit.INSTANCE;
        }
    }
}
