/*
 * Builds one Task whose outcome comes from two input tasks, both reporting through a single shared
 * RaceContinuation.
 */
package app.tasks;

import app.auth2.DirectExecutor;
import app.dispatch.RaceContinuation;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRace {
    public static final DirectExecutor directExecutor = new DirectExecutor(0);

    // Completes with whichever of the two tasks finishes first; the shared token cancels the other.
    public static Task race(Task task, Task tasks) {
        var source = new CancellationTokenSource();
        // The result source is bound to the token, so cancelling source also cancels the returned
        // task if it is still pending.
        var resultSource = new TaskCompletionSource<>(source.getToken());
        // completed and source reach both input tasks through one handler instance, so the two
        // tasks share the same state.
        var completed = new AtomicBoolean(false);

        var handler = new RaceContinuation(resultSource, completed, source, 10);

        // Both continuations are registered before returning; a task that has already finished
        // still gets its continuation scheduled.
        task.continueWithTask(directExecutor, handler);
        tasks.continueWithTask(directExecutor, handler);

        return resultSource.getTask();
    }
}
