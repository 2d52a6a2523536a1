/*
 * Pending sign-in call run against a GoogleApiClient: doExecute casts the client to zbe, fetches
 * its service as zbs and calls zbe with the options and a new zbf callback tied back to this task,
 * which later sets the result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zbg extends zbl {
    final Context zba;

    final GoogleSignInOptions zbb;

    public zbg(GoogleApiClient googleApiClient, Context context, GoogleSignInOptions googleSignInOptions) {
        super(googleApiClient);
        this.zba = context;
        this.zbb = googleSignInOptions;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Failed results carry a null account alongside the given status.
        return new GoogleSignInResult(null, status);
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        zbe signInClient = (zbe) anyClient;
        ((zbs) signInClient.getService()).zbe(new zbf(this, this.zba, this.zbb), this.zbb);
    }
}
