/*
 * Receives a Status through zza and, for three fixed status codes, calls j() on the FirebaseAuth
 * and then removes the scheduled callback held by its r_3 refresher. Any other status code leaves
 * everything untouched.
 */
package app.auth.model;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

public final class AuthStatusCallback implements T8.l_2 {
    public final AuthStateHolder listener;
    public final FirebaseAuth auth;

    public AuthStatusCallback(FirebaseAuth firebaseAuth, AuthStateHolder authStateHolder) {
        this.listener = authStateHolder;
        this.auth = firebaseAuth;
    }

    @Override
    public final void zza(Status status) {
        // For these status codes the auth state is reset and the pending refresh callback is cancelled.
        if (status.getStatusCode() == 17011 || status.getStatusCode() == 17021 || status.getStatusCode() == 17005) {
            FirebaseAuth firebaseAuth = this.auth;
            firebaseAuth.j();
            T8.v_2 refresher = firebaseAuth.r_3;
            // When r_3 is null only j() runs and no callback is removed.
            if (refresher != null) {
                T8.i_2 scheduler = refresher.b;
                scheduler.d.removeCallbacks(scheduler.e);
            }
        }
    }
}
