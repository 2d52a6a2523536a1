/*
 * Adapts one of two connection holders to RawConnectionProvider and D_2. Kind 0 treats the
 * delegate as a ConnectionOwner, and any other kind as a ConnectionDelegate; c() forwards to that
 * holder's runInTransaction, and getRawConnection returns its rawConnection field.
 */
package app.room;

import androidx.room.D_2;

import continuations.ContinuationImpl;

import functions.Function1;

import pool.ConnectionDelegate;

import sql.SQLiteConnection;

public final class ConnectionWrapper implements RawConnectionProvider, D_2 {
    public final Object delegate;
    public final int kind;
    /**
     * The delegate's class must match kind; a mismatch is not caught here and throws
     * ClassCastException on the first call.
     */
    public ConnectionWrapper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object c(String name, Function1 block, ContinuationImpl continuation) {
        switch (this.kind) {
            case 0:
                // The name, block and continuation are passed unchanged, so suspension and the
                // result come from the holder's runInTransaction.
                return ((ConnectionOwner) this.delegate).runInTransaction(name, block, continuation);
            default:
                return ((ConnectionDelegate) this.delegate).runInTransaction(name, block, continuation);
        }
    }

    @Override
    public final SQLiteConnection getRawConnection() {
        switch (this.kind) {
            case 0:
                return ((ConnectionOwner) this.delegate).rawConnection;
            default:
                return ((ConnectionDelegate) this.delegate).rawConnection;
        }
    }
}
