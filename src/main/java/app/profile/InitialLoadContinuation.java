/*
 * Keeps the state of a suspended ManageAccountViewModel.initialDataLoad call. owner, collector,
 * value, delegate and source hold that call's values across each suspension, and result receives
 * the value it resumes with.
 */
package app.profile;

import app.auth.AuthStateHolder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitialLoadContinuation extends ContinuationImpl {
    public int label;
    public ManageAccountViewModel owner;
    public Continuation collector;
    public AuthStateHolder value;
    public AuthStateHolder delegate;
    public ManageAccountViewModel source;
    public Object result;
    public final ManageAccountViewModel viewModel;

    public InitialLoadContinuation(ManageAccountViewModel manageAccountViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = manageAccountViewModel;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, then re-enters initialDataLoad with
        // this same continuation instead of a new one.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.initialDataLoad(this);
    }
}
