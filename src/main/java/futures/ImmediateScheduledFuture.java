/*
 * An already-completed future that also serves as a ScheduledFuture: it reports zero delay and
 * compares as earlier than any Delayed.
 */
package futures;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends ImmediateFuture implements ScheduledFuture {
    public ImmediateScheduledFuture(Object obj, int i) {
        super(obj, i);
    }

    @Override // java.util.concurrent.ScheduledFuture, java.lang.Comparable
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        return -1;
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return 0L;
    }
}
