/*
 * Runnable that walks listener collections on a FirebaseAuth; kind, fixed by the constructor used,
 * picks the path. Kind 0 looks only at auth.d, while any other kind first calls a.m() on each
 * entry of auth.c and then looks at auth.b.
 */
package app.auth.model;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import util.HashBuilder;

public final class AuthStateNotifier implements Runnable {
    // 0 notifies the first listener list only, any other value all listeners.
    public final int kind;
    public final FirebaseAuth auth;

    /**
     * The result argument is not stored; this constructor only sets kind to 1.
     */
    public AuthStateNotifier(FirebaseAuth firebaseAuth, H9.b_2 result) {
        this.kind = 1;
        this.auth = firebaseAuth;
    }

    public AuthStateNotifier(FirebaseAuth firebaseAuth) {
        this.kind = 0;
        this.auth = firebaseAuth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Iterator it = this.auth.d.iterator();
                if (it.hasNext()) {
                    throw HashBuilder.nextError(it);
                }
                return;
            default:
                FirebaseAuth firebaseAuth = this.auth;
                // auth.c is cast to a CopyOnWriteArrayList, so the loop walks a snapshot and
                // listeners added or removed meanwhile do not disturb it.
                for (t9.c_2 listener : (CopyOnWriteArrayList<t9.c_2>) firebaseAuth.c) {
                    listener.a.m();
                }
                Iterator it3 = firebaseAuth.b.iterator();
                if (it3.hasNext()) {
                    throw HashBuilder.nextError(it3);
                }
                return;
        }
    }
}
