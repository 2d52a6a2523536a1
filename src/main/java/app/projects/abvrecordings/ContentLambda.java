/*
 * Holds two captured objects, a boolean and an int of changed flags, and replays one of eight
 * composable calls when invoked with a composer and an Integer. The kind field picks the call.
 * Kinds 0 through 6 each have their own case, and every other value, including negatives, lands in
 * the default ghost button case. Each case casts the two captured objects to the types its target
 * takes, so a kind paired with objects of the wrong types fails with ClassCastException only when
 * invoke runs. Kind 2 is the one case that forwards the incoming Integer and the raw captured
 * flags and returns its target's result.
 */
package app.projects.abvrecordings;

import app.data.serializers.InstrumentMeasurement;

import H0.t_2;

import Hb.B_2;
import Hb.e_2;

import app.account.ui.AccountDialogs;

import Ub.a_2;
import Ub.k_2;
import Ub.n_2;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import com.jalrezo.masterapp.enums.InstrumentConnectionState;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment;

import app.brewing.project.ABVRecording;
import app.brewing.project.Project;

import app.recordings.NumberFormatter;

import app.project.viewmodel.InstrumentScreens;

import app.ui.settings.SettingsComposables;

import app.ui.widgets.FormComponentsKt;
import app.ui.widgets.MeasurementComponentsKt;

import app.ui.lambdas2.GhostButtons;

public final class ContentLambda implements n_2 {
    /**
     * Selects the case in invoke, so it must agree with the runtime types of first and second
     * stored with it.
     */
    public final int kind;
    /**
     * first and second are untyped and their meaning depends on kind: for kind 0 they are an
     * ABVRecording and a t_2, for the default case an a_2 and a t_2.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * Changed bits captured at construction. Most cases OR in 1 before passing them on, so with
     * changedFlags 6 the target receives updateChangedFlags(7).
     */
    public final int changedFlags;

    /**
     * The three constructors differ only in parameter order, and each fills the same five fields.
     */
    public ContentLambda(Object first, Object second, boolean flag, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    // Re-invokes the composable selected by kind with the captured arguments
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                l_2 composer = (l_2) composerObj;
                ((Integer) changedObj).getClass();
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                t_2 modifier = (t_2) this.second;
                boolean flag = this.flag;
                NumberFormatter.RecordingItem((ABVRecording) this.first, modifier, flag, composer, updateChangedFlags);
                return B_2.a;
            }
            case 1: {
                l_2 composer = (l_2) composerObj;
                ((Integer) changedObj).intValue();
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                AccountDialogs.AccountDialog(this.flag, (a_2) this.first, (k_2) this.second, composer, updateChangedFlags);
                return B_2.a;
            }
            case 2: {
                l_2 composer = (l_2) composerObj;
                int intValue = (Integer) changedObj;
                Object second = this.second;
                // Unlike the other cases, this passes changedFlags unchanged together with the
                // caller's Integer, and it returns whatever updateBatchListItem returns rather
                // than B_2.a.
                return RecipeDetailFragment.updateBatchListItem((RecipeDetailFragment) this.first, (Project) second, this.flag, this.changedFlags, composer, intValue);
            }
            case 3: {
                l_2 composer = (l_2) composerObj;
                ((Integer) changedObj).intValue();
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                InstrumentScreens.ActivationButton((InstrumentConnectionState) this.first, this.flag, (k_2) this.second, composer, updateChangedFlags);
                return B_2.a;
            }
            case 4: {
                l_2 composer = (l_2) composerObj;
                ((Integer) changedObj).getClass();
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                k_2 callback = (k_2) this.first;
                t_2 modifier = (t_2) this.second;
                SettingsComposables.SettingToggle(this.flag, callback, modifier, composer, updateChangedFlags);
                return B_2.a;
            }
            case 5: {
                l_2 composer = (l_2) composerObj;
                ((Integer) changedObj).getClass();
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                boolean flag = this.flag;
                t_2 modifier = (t_2) this.second;
                MeasurementComponentsKt.showUnitItem((InstrumentMeasurement) this.first, flag, modifier, composer, updateChangedFlags);
                return B_2.a;
            }
            case 6: {
                l_2 composer = (l_2) composerObj;
                ((Integer) changedObj).getClass();
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                boolean flag = this.flag;
                a_2 onClick = (a_2) this.second;
                FormComponentsKt.EmphasisText((String) this.first, flag, onClick, composer, updateChangedFlags);
                return B_2.a;
            }
            default: {
                l_2 composer = (l_2) composerObj;
                ((Integer) changedObj).getClass();
                int updateChangedFlags = w0_2.updateChangedFlags(this.changedFlags | 1);
                a_2 onClick = (a_2) this.first;
                // GhostSmallButton takes the updated flags as its first argument and the boolean
                // as its last, unlike every other case here.
                GhostButtons.GhostSmallButton(updateChangedFlags, (t_2) this.second, onClick, composer, this.flag);
                return B_2.a;
            }
        }
    }

    /**
     * Same fields as the first constructor, with the boolean and second swapped in the parameter
     * list. The overload chosen does not change what invoke does.
     */
    public ContentLambda(Object first, boolean flag, Object second, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes the boolean first and stores the e_2 in first. Because first is typed Object, invoke
     * casts it back per kind.
     */
    public ContentLambda(boolean flag, e_2 function, Object second, int changedFlags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = function;
        this.second = second;
        this.changedFlags = changedFlags;
    }
}
