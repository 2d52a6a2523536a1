/*
 * Resumes OkHttpConversionsKt.toOkHttpRequest. invokeSuspend saves the incoming result, sets the
 * top bit of label, then calls it with a null first argument and itself.
 */
package app.network;

public final class ResultContinuation extends Mb.c_2 {
    public int label;
    public Object result;

    public ResultContinuation(Kb.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return OkHttpConversionsKt.toOkHttpRequest(null, this);
    }
}
