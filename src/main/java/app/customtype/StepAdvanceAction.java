/*
 * Handles a click with four possible outcomes, checked in order. If enabledState is false,
 * promptState becomes true. Otherwise, if count has reached limit, limitReachedState becomes true.
 * Otherwise, if the stored preference is true or count is below minCount, dismissState becomes
 * true. In the remaining case, true is posted to the view model's labelTrigger. count, limit and
 * minCount are fixed at construction, so the instance must be rebuilt to see newer counts.
 */
package app.customtype;

import androidx.compose.runtime.a0_2;

import flowutil.CollectionUtils;

import functions.Function0;

import lang.Unit;

public final class StepAdvanceAction implements Function0 {
    public final int count;
    public final int limit;
    public final a0_2 limitReachedState;
    public final HasViewModel owner;
    public final int minCount;
    public final a0_2 dismissState;
    public final a0_2 enabledState;
    public final a0_2 promptState;
    public StepAdvanceAction(int count, int limit, a0_2 limitReachedState, HasViewModel owner, int minCount, a0_2 dismissState, a0_2 enabledState, a0_2 promptState) {
        this.count = count;
        this.limit = limit;
        this.limitReachedState = limitReachedState;
        this.owner = owner;
        this.minCount = minCount;
        this.dismissState = dismissState;
        this.enabledState = enabledState;
        this.promptState = promptState;
    }

    @Override
    public final Object invoke() {
        Boolean value;
        // enabledState must hold a non-null Boolean; a null value fails on unboxing.
        if (!(Boolean) enabledState.getValue()) {
            value = true;
            promptState.setValue(value);
        } else {
            int current;
            // The check uses >=, so count equal to limit already counts as reached; with limit 5,
            // a count of 5 sets limitReachedState.
            if ((current = count) >= limit) {
                value = true;
                limitReachedState.setValue(value);
            } else {
                // The preference is read at click time through CollectionUtils.getBoolean and
                // cast; a null result would fail on unboxing.
                boolean stored = (Boolean) CollectionUtils.getBoolean(owner.getViewModel().dataStoreRepository.preferenceFlow);
                // Example: count 3, limit 5, minCount 2, preference false. 3 < 5 passes the limit
                // check, and 3 is not below 2, so labelTrigger is posted instead.
                if (stored || current < minCount) {
                    value = true;
                    dismissState.setValue(value);
                } else {
                    // postValue delivers the true value to observers of labelTrigger later, not
                    // inside this call.
                    owner.getViewModel().labelTrigger.postValue(true);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
