/*
 * Resumes EntityListTransaction.run after a suspension. invokeSuspend stores the incoming result,
 * sets label's sign bit and calls run again with this continuation.
 */
package app.ui.widgets;

import Mb.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public EntityListTransaction savedTransaction;
    public Object result;
    public int label;
    public final EntityListTransaction outer;

    public ResumableContinuation(EntityListTransaction outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The sign bit tells run() that it is being resumed.
        int resumeFlag = 0x80000000;
        this.result = result;
        // OR keeps the lower bits of label intact, so the resume flag sits alongside whatever
        // state value they hold.
        this.label |= resumeFlag;
        return this.outer.run(null, this);
    }
}
