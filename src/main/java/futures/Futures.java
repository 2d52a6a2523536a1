/*
 * Static helpers for futures: reading a result while ignoring interrupts, wrapping a value as an
 * already-completed future, and attaching listeners that forward an outcome elsewhere. getDone
 * checks for completion and then reads through getUninterruptibly. propagateToCompleter and
 * addCallback register listeners that run on the given executor.
 */
package futures;

import androidx.concurrent.futures.k_2;

import app.dispatch.ClickHandler;

import app.concurrent.AbvRecordingMapper;
import app.concurrent.SwitchingExecutor;
import app.concurrent.TaskRunnable;
import app.helpers.UriLoadResult;

import app.ui4.RangeFactory;

import app.ui5.ContextHelper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures {
    /**
     * Checks completion before reading, so the wait inside getUninterruptibly is not expected to
     * block.
     */
    public static Object getDone(UriLoadResult future) throws ExecutionException {
        boolean isDone = future.isDone();
        AbvRecordingMapper.checkState("Future was expected to be done, " + future, isDone);
        return getUninterruptibly(future);
    }

    /**
     * Retries get after each interrupt instead of giving up. Once a value or another throwable
     * arrives, the interrupt flag is restored so callers still see it.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object obj = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static ImmediateFuture immediateFuture(Object value) {
        // A null value returns the shared NULL_RESULT instead of a new future.
        return value == null ? ImmediateFuture.NULL_RESULT : new ImmediateFuture(value, 0);
    }

    /**
     * getClass serves as the null check. A done future is returned as-is, and a pending one is
     * wrapped.
     */
    public static UriLoadResult wrapIfPending(UriLoadResult future) {
        future.getClass();
        if (future.isDone()) {
            return future;
        }
        return ContextHelper.createFuture(new SettingsFlowAdapter(future, 1));
    }

    /**
     * Sends the future's outcome to completer through a kind 0 ClickAction. With propagate true, a
     * TaskRunnable for the future is also attached to completer.c, if c is set.
     */
    public static void propagateToCompleter(boolean propagate, UriLoadResult future, k_2 completer, SwitchingExecutor executor) {
        future.getClass();
        completer.getClass();
        executor.getClass();
        ClickHandler queue = new ClickHandler(completer, 4);
        future.addListener(new ClickAction(0, future, queue), executor);
        if (propagate) {
            TaskRunnable runnable = new TaskRunnable(future, 2);
            SwitchingExecutor concurrentHashMap = RangeFactory.getInstance();
            UriLoadResult full = completer.c;
            if (full != null) {
                full.addListener(runnable, concurrentHashMap);
            }
        }
    }

    public static BlacklistContinuation addCallback(UriLoadResult future, AsyncTransform callback, Executor executor) {
        BlacklistContinuation blacklistContinuation = new BlacklistContinuation(callback, future);
        future.addListener(blacklistContinuation, executor);
        return blacklistContinuation;
    }
}
