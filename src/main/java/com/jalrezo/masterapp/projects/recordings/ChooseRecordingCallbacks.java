/*
 * Builds the click actions for a recording-choice dialog. Each instance holds a NavController, the
 * dialog fragment and a caseIndex, and invoke runs the branch that caseIndex selects. Case 0
 * installs a new instance with caseIndex 1 as the toolbar action, so the next invocation runs the
 * other branch.
 */
package com.jalrezo.masterapp.projects.recordings;

import Hb.Unit;
import M2.NavController;
import Ub.Function0;

public final class ChooseRecordingCallbacks implements Function0 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 3 falls to the default branch, which
     * makes the same two calls as case 3.
     */
    public final int caseIndex;
    public final NavController presenter;
    public final ChooseRecordingDialogFragment fragment;

    public ChooseRecordingCallbacks(NavController navController, ChooseRecordingDialogFragment chooseRecordingDialogFragment, int i) {
        this.caseIndex = i;
        this.presenter = navController;
        this.fragment = chooseRecordingDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                NavController.f(this.presenter, "smartref_measurements");
                // The new callback gets caseIndex 1, so the toolbar action calls presenter.h and
                // then restores the close toolbar.
                this.fragment.setupToolbarWithMenu(false, new ChooseRecordingCallbacks(this.presenter, this.fragment, 1));
                return Unit.a;
            case 1:
                this.presenter.h();
                this.fragment.setupCloseToolbar();
                return Unit.a;
            case 2:
                this.presenter.h();
                this.fragment.setupCloseToolbar();
                return Unit.a;
            case 3:
                this.fragment.setupCloseToolbar();
                this.presenter.h();
                return Unit.a;
            default:
                this.fragment.setupCloseToolbar();
                this.presenter.h();
                return Unit.a;
        }
    }

    /**
     * Sets the same three fields as the first constructor, with the fragment and NavController
     * parameters in the opposite order.
     */
    public ChooseRecordingCallbacks(ChooseRecordingDialogFragment chooseRecordingDialogFragment, NavController navController, int i) {
        this.caseIndex = i;
        this.fragment = chooseRecordingDialogFragment;
        this.presenter = navController;
    }
}
