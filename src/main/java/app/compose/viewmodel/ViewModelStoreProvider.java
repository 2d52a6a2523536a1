/*
 * Provides LocalViewModelStoreOwner and reads a view-model store owner from the current
 * composition. The lookup returns the owner held in that local when it is set, and otherwise
 * builds one with H0_2.a from the View in an Android composition local. The composer passed in
 * must be an o_2, or the cast fails.
 */
package app.compose.viewmodel;

import app.compose.support.ViewModelStoreKey;

import android.view.View;

import androidx.compose.runtime.A_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.F0_2;
import androidx.lifecycle.H0_2;

public abstract class ViewModelStoreProvider {
    public static final A_2 LocalViewModelStoreOwner;

    static {
        ViewModelStoreKey key = new ViewModelStoreKey(13);
        LocalViewModelStoreOwner = new A_2(key);
    }


    // Falls back to the owner attached to the current view when none is provided.
    public static F0_2 getViewModelStoreOwner(l_2 composer) {
        o_2 composerImpl = (o_2) composer;
        F0_2 owner = (F0_2) composerImpl.k(LocalViewModelStoreOwner);
        if (owner == null) {
            // Each branch calls T with its own constant before the shared p(false) below, so T
            // runs exactly once on either path.
            composerImpl.T(1260197609);
            owner = H0_2.a((View) composerImpl.k(AndroidCompositionLocals_androidKt.f));
        } else {
            composerImpl.T(1260196493);
        }
        composerImpl.p(false);
        return owner;
    }
}
