/*
 * A Listen-stream client built on the shared stream base. The constructor gives the base the
 * bidirectional Listen method descriptor, the listen backoff and idle settings, and the callbacks.
 * Each incoming response, arriving through either e or f, first resets a counter field to zero. It
 * is then decoded into a WatchChange and a snapshot version and passed to handleWatchChange on the
 * callback.
 */
package z9;

import com.google.protobuf.q0;

import wb.d0_2;

public final class WatchStream extends b_2 {
    public static final com.google.protobuf.k_2 RESUME_TOKEN_KEY = com.google.protobuf.l_2.b;
    /**
     * Despite its name, this field holds the listener argument, and that object decodes every
     * response. The serializer argument goes only to the base constructor.
     */
    public final t_2 serializer;

    public WatchStream(n_2 channel, A9.g_2 serializer, t_2 listener, u_2 callbacks) {
        super(channel, getDescriptor(), serializer, A9.f_2.LISTEN_STREAM_CONNECTION_BACKOFF, A9.f_2.LISTEN_STREAM_IDLE, callbacks);
        this.serializer = listener;
    }

    // Creates the shared descriptor for the bidirectional Listen call once.
    private static L3.E_2 getDescriptor() {
        // The descriptor is read once without locking and read again under the class lock, so at
        // most one thread builds it. Calls after that return the stored descriptor without
        // locking.
        L3.E_2 descriptor = W9.y_2.d;
        if (descriptor == null) {
            synchronized (W9.y_2.class) {
                descriptor = W9.y_2.d;
                if (descriptor == null) {
                    com.google.protobuf.y_2 registry = Db.c_2.a;
                    // The full method name joins the Firestore service name with Listen, and the
                    // call type is bidirectional streaming.
                    descriptor = new L3.E_2(d0_2.BIDI_STREAMING, L3.E_2.e("google.firestore.v1.Firestore", "Listen"), new Db.b_2(W9.B_2.i()), new Db.b_2(W9.C_2.e()), true);
                    W9.y_2.d = descriptor;
                }
            }
        }
        return descriptor;
    }

    @Override
    public final void e(q0 message) {
        W9.C_2 response = (W9.C_2) message;
        // The reset happens before decoding, so it still takes effect if decoding then throws.
        this.k.f = 0L;
        t_2 listener = this.serializer;
        WatchChange change = listener.decodeWatchChange(response);
        com.google.firebase.firestore.model.n_2 version = listener.decodeVersionFromListenResponse(response);
        u_2 callback = (u_2) this.l;
        callback.a.handleWatchChange(version, change);
    }

    @Override
    public final void f(q0 message) {
        W9.C_2 response = (W9.C_2) message;
        this.k.f = 0L;
        t_2 listener = this.serializer;
        WatchChange change = listener.decodeWatchChange(response);
        com.google.firebase.firestore.model.n_2 version = listener.decodeVersionFromListenResponse(response);
        u_2 callback = (u_2) this.l;
        callback.a.handleWatchChange(version, change);
    }
}
