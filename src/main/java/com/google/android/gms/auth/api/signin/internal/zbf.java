/*
 * Callback that finishes a zbg sign-in task: zbd records a non-null account with the stored
 * options through the zbn instance for the stored context, then sets a GoogleSignInResult holding
 * the account and status on the task.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

final class zbf extends zba {
    final Context zba;
    final GoogleSignInOptions zbb;
    final zbg zbc;

    public zbf(zbg signInTask, Context context, GoogleSignInOptions googleSignInOptions) {
        super();
        this.zba = context;
        this.zbb = googleSignInOptions;
        this.zbc = signInTask;
    }

    @Override
    public final void zbd(GoogleSignInAccount signInAccount, Status status) {
        // A null account skips recording, but the task is still completed below so the failure
        // status reaches the caller.
        if (signInAccount != null) {
            Context context = this.zba;
            GoogleSignInOptions googleSignInOptions = this.zbb;
            zbn inst = zbn.zbc(context);
            inst.zbe(googleSignInOptions, signInAccount);
        }
        this.zbc.setResult(new GoogleSignInResult(signInAccount, status));
    }
}
