/*
 * Loader callbacks driving SignInHubActivity: the loader is a zbc built over the clients from
 * GoogleApiClient.getAllClients, and when it finishes, the activity's result is set from values
 * read through its static zba and zbb accessors before the activity finishes.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

final class zbv implements LoaderManager.LoaderCallbacks {
    final SignInHubActivity zba;

    public zbv(SignInHubActivity signInHubActivity, zbw marker) {
        this.zba = signInHubActivity;
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle bundle) {
        return new zbc(this.zba, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object obj) {
        SignInHubActivity signInHubActivity = this.zba;
        signInHubActivity.setResult(SignInHubActivity.zba(signInHubActivity), SignInHubActivity.zbb(signInHubActivity));
        this.zba.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
