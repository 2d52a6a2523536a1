/*
 * Holds the saved locals, result and label so that the suspended call can be entered again on
 * resume.
 */
package app.batch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

/**
 * Continuation state for {@link AddBatchViewModel#syncProjectBatch}.
 */
public final class SetRecipeContinuation extends ContinuationImpl {
    public SetRecipeContinuation(AddBatchViewModel createInstrument, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = createInstrument;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label flags a resume, and syncProjectBatch is then entered again
        // with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return AddBatchViewModel.syncProjectBatch(this.this$0, (UUID)null, this);
    }

    /**
     * Saved across suspension together with recipeId and continuation; the constructor does not
     * set it.
     */
    public AddBatchViewModel viewModel;

    public UUID recipeId;

    public Continuation continuation;

    public Object result;

    public int label;

    public final AddBatchViewModel this$0;
}
