/*
 * Runs work on a delegate ExecutorService along two paths. enqueue chains each runnable after the
 * Task of the previous one. execute hands the command straight to the delegate, with no ordering
 * against enqueued work.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService delegate;

    public final Object lock = new Object();

    /**
     * Starts as an already-completed task, so the first enqueued runnable has nothing to wait for;
     * each enqueue replaces it.
     */
    public Task tail = Tasks.forResult(null);

    public SerialExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    // Chains the runnable after the previously enqueued one so they run in order.
    public final Task enqueue(Runnable callback) {
        // Holding the lock makes reading and replacing tail one step, so two concurrent calls
        // cannot chain onto the same tail.
        synchronized (lock) {
            return tail = tail.continueWithTask(
                    delegate,
                    new BlacklistContinuation(callback, 0)
            );
        }
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }
}
