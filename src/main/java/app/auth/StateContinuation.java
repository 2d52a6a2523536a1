/*
 * Resumes UploadAvatarUseCase.uploadAvatar: stores the incoming value, sets the sign bit of
 * suspendFlags and calls the method again, passing null for both middle arguments.
 */
package app.auth;

public final class StateContinuation extends Mb.c_2 {
    public Object input;
    public int suspendFlags;
    public final UploadAvatarUseCase owner;

    public StateContinuation(UploadAvatarUseCase uploadAvatarUseCase, Mb.c_2 continuation) {
        super(continuation);
        this.owner = uploadAvatarUseCase;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.suspendFlags |= Integer.MIN_VALUE;
        return UploadAvatarUseCase.uploadAvatar(this.owner, null, null, this);
    }
}
