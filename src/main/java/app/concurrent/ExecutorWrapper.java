/*
 * Adapts three kinds of target to Executor, chosen by the constructor: its own single-thread
 * executor, a caller-supplied ExecutorService that gets each command wrapped first, or an Android
 * Handler that posts commands to its looper. The type field fixes which branch execute() takes,
 * and target holds the matching object.
 */
package app.concurrent;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorWrapper implements Executor {
    // 0 - Runs commands on its own single-thread executor.
    // 1 - Wraps each command before handing it to the given executor service.
    // 2 - Create a Executor from a Handler.
    public final int type;

    public final Object target;


    public ExecutorWrapper() {
        this.type = 0;
        this.target = Executors.newSingleThreadExecutor(new ExecutorThreadFactory(0));
    }

    public ExecutorWrapper(ExecutorService executor) {
        this.type = 1;
        this.target = executor;
    }

    public ExecutorWrapper(Handler handler) {
        this.type = 2;
        // getClass() throws NullPointerException on a null handler, so a missing handler fails
        // here rather than on the first execute().
        handler.getClass();
        this.target = handler;
    }

    @Override
    public final void execute(Runnable command) {
        switch (type) {
            case 0: ((ExecutorService) this.target).execute(command);
            break;
            case 1:
                Runnable task = new WrappedRunnable(command, 1);
                ((ExecutorService) this.target).execute(task);
                break;
            default: {
                command.getClass();
                Handler executor = ((Handler) this.target);
                // Handler.post returns false when its looper is quitting; that refusal becomes a
                // RejectedExecutionException, which is how Executor reports work it cannot accept.
                if (!executor.post(command)) {
                    throw new RejectedExecutionException(executor + " is shutting down");
                }
            }
        }
    }

    public static volatile ExecutorWrapper instance;
}
