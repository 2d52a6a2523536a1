/*
 * Counts outstanding blocks under a lock. block adds one and returns true unless closed is set,
 * and unblock removes one.
 */
package app.sync;

import app.loading.BatchDetailActionHandler;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CallBlocker {

    public final BatchDetailActionHandler host;

    public final AtomicInteger blockCount = new AtomicInteger(0);
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public CallBlocker(final BatchDetailActionHandler host) {
        this.host = host;
    }

    /**
     * Returns false without counting once closed is true, so callers should only call unblock
     * after a true result.
     */
    public final boolean block() {
        synchronized (this) {
            if (!closed.get()) {
                blockCount.incrementAndGet();
                return true;
            }
        }

        return false;
    }

    public final void unblock() {
        synchronized (this) {
            // Lowers the count before checking it, so an extra unblock throws and leaves the count
            // below zero.
            blockCount.decrementAndGet();
            if (blockCount.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

}
