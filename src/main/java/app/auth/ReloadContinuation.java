/*
 * Holds the state of a suspended GoogleCredentialUseCase.getGoogleAuthCredential call and calls
 * that method again on each resume.
 */
package app.auth;

public final class ReloadContinuation extends Mb.c_2 {
    public ContextParams request;
    public Object input;
    public GoogleCredentialUseCase service;
    public Kb.c_2 callback;
    public int suspendFlags;
    public final GoogleCredentialUseCase owner;

    public Object result;

    public ReloadContinuation(GoogleCredentialUseCase googleCredentialUseCase, Mb.c_2 continuation) {
        super(continuation);
        this.owner = googleCredentialUseCase;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.suspendFlags |= Integer.MIN_VALUE;
        // The first argument is always null here. This object goes in as the second argument, with
        // its flags already marked.
        return this.owner.getGoogleAuthCredential(null, this);
    }
}
