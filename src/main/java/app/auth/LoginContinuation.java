/*
 * Holds the state of a suspended BaseLoginUseCase.handleLogin call. Each resume stores the new
 * value, marks the flags and calls handleLogin again with this object.
 */
package app.auth;

import app.account.DisplayOption;

public final class LoginContinuation extends Mb.c_2 {
    public Object input;
    public BaseLoginUseCase service;
    public S8.i_2 request;
    public Kb.c_2 callback;
    public DisplayOption response;
    public String email;
    public Object result;
    public int suspendFlags;
    public String password;
    public final BaseLoginUseCase owner;

    public LoginContinuation(BaseLoginUseCase baseLoginUseCase, Kb.c_2 continuation) {
        super(continuation);
        this.owner = baseLoginUseCase;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.suspendFlags |= Integer.MIN_VALUE;
        // Both leading arguments are null on every resume; only this object is passed as data into
        // the repeated call.
        return this.owner.handleLogin(null, null, this);
    }
}
