/*
 * Decides what one press on an attempt control does, from an attempt count fixed at construction
 * and several shared Boolean states. The checks run in a set order: the enabled state, then the
 * count limit, then a stored flag combined with the count, then a default. Each branch sets
 * exactly one state or posts one LiveData value and returns.
 */
package app.customtype;

import androidx.compose.runtime.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import utils.CollectionUtils;

public final class AttemptAction implements Function0 {
    /**
     * Captured once in the constructor, so the decision uses the count as it was when this action
     * was built, not a live value.
     */
    public final int $attemptCount;
    public final a0_2 $enabled;
    public final a0_2 $limitReached;
    public final a0_2 $pendingFlag;
    public final a0_2 $retryAvailable;
    public final HasViewModel $viewModelHolder;

    public AttemptAction(int i, a0_2 mutableState, HasViewModel hasViewModel, a0_2 mutableState2, a0_2 mutableState3, a0_2 mutableState4) {
        this.$attemptCount = i;
        this.$limitReached = mutableState;
        this.$viewModelHolder = hasViewModel;
        this.$retryAvailable = mutableState2;
        this.$enabled = mutableState3;
        this.$pendingFlag = mutableState4;
    }

    /**
     * Example with enabled true: a count of 10 sets limitReached; a count of 3 with the stored
     * flag false posts labelTrigger; a count of 1 sets retryAvailable whatever the flag.
     */
    public final Object invoke() {
        a0_2 mutableState = this.$enabled;
        a0_2 mutableState2 = this.$pendingFlag;
        // The enabled check comes first, so when it is false even a count of 12 only sets
        // pendingFlag.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState2.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        int i = this.$attemptCount;
        a0_2 mutableState3 = this.$limitReached;
        a0_2 mutableState4 = this.$retryAvailable;
        if (i >= 10) {
            mutableState3.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        HasViewModel hasViewModel = this.$viewModelHolder;
        // Both parts must hold to post labelTrigger; a true stored flag, or a count of 0 or 1,
        // falls through to retryAvailable.
        if (!((Boolean) CollectionUtils.firstValue(hasViewModel.getViewModel().dataStoreRepository.storedValue)).booleanValue() && i >= 2) {
            hasViewModel.getViewModel().labelTrigger.postValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        mutableState4.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
