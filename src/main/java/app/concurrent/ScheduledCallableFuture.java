/*
 * Lets a Callable be scheduled on an Android Handler while exposing the RunnableScheduledFuture
 * interface. The constructor builds the backing future through ContextHelper.createFuture, passing
 * a TypedHolder that carries this object, the handler and the callable. Cancellation, status
 * checks and get() all go to that future. run() and the type-0 task in TaskRunnable both claim the
 * completer with getAndSet(null), so whichever runs first wins and the callable runs at most once.
 */
package app.concurrent;

import android.os.Handler;

import androidx.concurrent.futures.n_2;

import app.sensor.transport.TypedHolder;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import ui.ContextHelper;

public final class ScheduledCallableFuture implements RunnableScheduledFuture {
    /**
     * Starts null; run() calls the callable only when it finds a completer here, and takes it out
     * in the same atomic step.
     */
    public final AtomicReference completerRef = new AtomicReference(null);

    // The underlying future.
    public final n_2 delegate;
    // Used for getDelay().
    public final long delayMillis;
    // Used for run() to get the result to complete the underlying future.
    public final Callable callable;

    public ScheduledCallableFuture(Handler handler, long delayMillis, Callable callable) {
        this.delayMillis = delayMillis;
        this.callable = callable;

        this.delegate = ContextHelper.createFuture(new TypedHolder(this, handler, callable, 3, false));
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        // delayMillis is read as an absolute wall-clock time, not a duration, so the delay shrinks
        // as time passes: a deadline 1500 ms after now gives 1500 from getDelay(MILLISECONDS), and
        // later a negative value.
        return unit.convert(delayMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit tu = TimeUnit.MILLISECONDS;
        // Futures sort by remaining delay in milliseconds, so the earlier deadline compares as
        // smaller.
        return Long.compare(this.getDelay(tu), delayed.getDelay(tu));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.b.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.b.isDone();
    }

    @Override
    public final Object get() {
        return this.delegate.b.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.b.get(timeout, unit);
    }

    @Override
    public final void run() {
        androidx.concurrent.futures.k_2 completer = (androidx.concurrent.futures.k_2) this.completerRef.getAndSet(null);
        if (completer != null) {
            // The result of call(), or its exception, completes the completer.
            try {
                completer.a(this.callable.call());
            } catch (Exception e) {
                completer.b(e);
            }
        }
    }
}
