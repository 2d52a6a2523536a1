/*
 * A single Runnable type serving many unrelated callbacks, with type selecting what run() does to
 * taskObj. The jobs range from cancelling a scheduled future and draining a serial queue to
 * rebuilding a menu, stepping an auto-scroll and closing transport streams. Several types clear a
 * scheduled or pending field on taskObj before acting, so the action can be scheduled again. Type
 * 1 drains ExecutorWrapper2.queue through drainQueue, which relies on that executor's state and
 * generation fields guarded by the queue's lock.
 */
package app.concurrent;

import actionbar.ActionWrapper;
import actionbar.FactoryResetFailedChanged;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;

import app.sensor.transport.TypedHolder;
import app.settings2.DrawableResources;

import auth.AuthDependencies;

import billing.AccountDeleteSuccess;
import billing.ChangeNameAlertChanged;

import binding.BindingReference;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.mlkit.common.MlKitException;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import menu.RequestContext;

import rpc.AllLiveWithDataQuery;
import rpc.CallListener;
import rpc.RpcStatus;

import scroll.ListAutoScroller;
import scroll.ScrollAnimation;

import stream.LogRepositoryImpl;

import sync.SyncTask;

import tasks.PendingTask;

import transport.AccountRepository;
import transport.ChannelCloser;
import transport.ConcentrationContinuation;
import transport.ConnectionScheduler;
import transport.CoroutineScope;
import transport.DeviceReading;
import transport.DeviceStateWatcher;
import transport.IdleTask;
import transport.ListenerHolder;
import transport.ManagedTransport;
import transport.QueueDrainer;
import transport.RecipeListWrite;
import transport.RetryingStream;
import transport.ScheduledAction;
import transport.ShutdownTask;
import transport.StreamTask;

import ui.DiagnosisSuccessAlertChanged;

import views.ViewCompatCache;

import widget.IconBindingBase;

public final class TaskRunnable implements Runnable {
    // Each type runs a different small task on taskObj.
    public final int type;
    public final Object taskObj;
    /**
     * Set only by the type-9 constructor; null for every other type.
     */
    public PendingTask pendingTask;

    public TaskRunnable(Object taskObj, int type) {
        this.type = type;
        this.taskObj = taskObj;
    }

    /**
     * For type 9, the PendingTask is run and its result or failure goes to the completion source.
     */
    public TaskRunnable(PendingTask task, TaskCompletionSource source) {
        this.type = 9;
        this.taskObj = source;
        this.pendingTask = task;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    TypedHolder holder = (TypedHolder) taskObj;
                    // Takes the completer away from the future and, if it was still there, removes
                    // the future's pending post from the handler; if ScheduledCallableFuture.run()
                    // claimed it first, nothing is removed.
                    if (((ScheduledCallableFuture) holder.owner).completerRef.getAndSet(null) != null) {
                        ((Handler) holder.handler).removeCallbacks((ScheduledCallableFuture) holder.owner);
                    }
                    break;
                }
            case 1:
                // An Error escaping drainQueue resets state to 1 under the queue lock before
                // rethrowing, so a later drain does not return early on a stale state 4;
                // RuntimeExceptions are logged inside drainQueue instead.
                try {
                    drainQueue();
                } catch (Error e) {
                    synchronized (((ExecutorWrapper2) taskObj).queue) {
                        ((ExecutorWrapper2) taskObj).state = 1;
                    }
                    throw e;
                }
                break;
            case 2:
                ((app.helpers.EncryptContinuation) taskObj).cancel(true);
                break;
            case 3:
                {
                    AuthDependencies dependencies = (AuthDependencies) taskObj;
                    dependencies.pending = null;
                    dependencies.target = null;
                    break;
                }
            case 4:
                {
                    ChangeNameAlertChanged runnable = (ChangeNameAlertChanged) taskObj;
                    // Same steps as the missing-service path of TaskCallable type 2, but with
                    // SERVICE_TIMEOUT: state 0, the failure is logged, and taskHolder is
                    // completed.
                    runnable.client.setConnectionState(0);
                    runnable.client.logFailure(24, 6, AccountDeleteSuccess.SERVICE_TIMEOUT);
                    runnable.complete(AccountDeleteSuccess.SERVICE_TIMEOUT);
                    break;
                }
            case 5:
                ((View) taskObj).requestLayout();
                break;
            case 6:
                // The stored exception is rethrown, wrapped as unchecked, on whatever thread runs
                // this task.
                throw new RuntimeException((Exception) taskObj);
            case 7:
                {
                    ActionWrapper holder = (ActionWrapper) taskObj;
                    FactoryResetFailedChanged activity = holder.callback;
                    Menu menu = holder.getMenu();

                    // Hold back update notifications while the menu is rebuilt.
                    final RequestContext wrapper = (menu instanceof RequestContext) ? (RequestContext) menu : null;
                    if (wrapper != null) {
                        wrapper.suspendUpdates();
                    }

                    try {
                        // The menu is cleared first and cleared again if onCreatePanelMenu or
                        // onPreparePanel returns false, so a half-built menu isn't kept;
                        // onPreparePanel runs only when onCreatePanelMenu returned true.
                        menu.clear();
                        if (!activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                                || !activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                            menu.clear();
                        }
                    } finally {
                        // The finally block resumes updates even if a callback throws, so each
                        // suspendUpdates is paired.
                        if (wrapper != null) {
                            wrapper.resumeUpdates();
                        }
                    }
                    break;
                }
            case 8:
                {
                    sheet.EncryptContinuation msgSubmitter = (sheet.EncryptContinuation) taskObj;
                    // Clearing posted first lets a new copy of this task be posted while this one
                    // runs.
                    msgSubmitter.posted = false;
                    final BottomSheetBehavior behavior = (BottomSheetBehavior) msgSubmitter.behavior;
                    app.text.EncryptContinuation helper = behavior.M;
                    // Keeps stepping toward targetState while the helper is still settling.
                    if (helper != null && helper.isSettling()) {
                        msgSubmitter.continueSettling(msgSubmitter.targetState);
                    } else {
                        if (behavior.L == BottomSheetBehavior.STATE_SETTLING) {
                            behavior.K(msgSubmitter.targetState);
                        }
                    }
                    break;
                }
            case 9:
                try {
                    Object instance = vision.BlacklistContinuation.instance;
                    ((TaskCompletionSource) taskObj).setResult(pendingTask.call());
                } catch (Exception e) {
                    // Any Exception from the task reaches the completion source wrapped in an
                    // MlKitException with the original as cause; a normal return becomes the
                    // result.
                    MlKitException mlExcption = new MlKitException("Internal error has occurred when executing ML Kit tasks", e);
                    ((TaskCompletionSource) taskObj).setException(mlExcption);
                }
                break;
            case 10:
                {
                    // Replays the last motion event unless it ended the gesture.
                    DiagnosisSuccessAlertChanged holder2 = (DiagnosisSuccessAlertChanged) taskObj;
                    // Removing this runnable from holder2 first drops any other pending post of
                    // it, so one pass sends at most one simulated event.
                    holder2.removeCallbacks(this);
                    MotionEvent event = holder2.lastMotionEvent;
                    if (event != null) {
                        // Only the first pointer's tool type decides between the mouse and touch
                        // rules.
                        boolean canBeMouse = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE;
                        int eventAction = event.getActionMasked();
                        // For a mouse the replay stops after HOVER_EXIT or UP, for other tools
                        // only after UP. A finger's ACTION_DOWN is replayed as ACTION_MOVE, and a
                        // mouse's ACTION_HOVER_ENTER as ACTION_HOVER_MOVE.
                        if (canBeMouse ? (eventAction != MotionEvent.ACTION_HOVER_EXIT && eventAction != MotionEvent.ACTION_UP) : (eventAction != MotionEvent.ACTION_UP)) {
                            int action = (eventAction != MotionEvent.ACTION_HOVER_MOVE && eventAction != MotionEvent.ACTION_HOVER_ENTER) ?
                                    MotionEvent.ACTION_MOVE :
                                    MotionEvent.ACTION_HOVER_MOVE;
                            holder2.sendSimulatedEvent(event, action, holder2.lastEventTime, false);
                        }
                    }
                    break;
                }
            case 11:
                {
                    ListAutoScroller fab = (ListAutoScroller) taskObj;
                    // Each step runs once per animation frame and reposts itself at the end;
                    // clearing animating ends the chain.
                    if (!fab.animating) {
                        break;
                    }
                    // A reset restarts the ramp at the current time, with stopTime -1 meaning no
                    // stop has been requested, and also sets lastDeltaTime so the check below
                    // passes.
                    if (fab.needsReset) {
                        fab.needsReset = false;
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        ScrollAnimation slider = fab.animation;
                        slider.startTime = now;
                        slider.stopTime = -1;
                        slider.lastDeltaTime = slider.startTime;
                        slider.stopValue = 0.5f;
                    }
                    ScrollAnimation slider = fab.animation;
                    // Scrolling ends once a stop time is set and the ramp-down after it has fully
                    // passed, or when shouldAnimate() returns false.
                    if (!(slider.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > slider.stopTime + slider.rampDownDuration)) {
                        if (fab.shouldAnimate()) {
                            boolean ended = fab.needsCancel;
                            View view = fab.target;
                            // A pending cancel sends one synthetic ACTION_CANCEL to the target
                            // view before scrolling, then recycles the event.
                            if (ended) {
                                fab.needsCancel = false;
                                long now = SystemClock.uptimeMillis();
                                MotionEvent e = MotionEvent.obtain(now, now,
                                        MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                                view.onTouchEvent(e);
                                e.recycle();
                            }

                            ScrollAnimation scroller = fab.animation;
                            // A lastDeltaTime of 0 means the animation was never started; the
                            // reset branch above is what sets it.
                            if (scroller.lastDeltaTime == 0) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }

                            long time = AnimationUtils.currentAnimationTimeMillis();

                            float timeInterpolation = scroller.valueAt(time);
                            long elapsed = time - scroller.lastDeltaTime;
                            scroller.lastDeltaTime = time;
                            // The factor 4t − 4t² is 0 at t = 0 and t = 1 and peaks at 1 when t =
                            // 0.5. With 16 ms elapsed, t = 0.5 and targetVelocity 0.5, the list
                            // scrolls by 16 × 1 × 0.5 = 8; the int cast truncates toward zero.
                            int clampedY = (int) (elapsed * (timeInterpolation * 4.0f + -4.0f * timeInterpolation * timeInterpolation)
                                    * scroller.targetVelocity);

                            fab.list.scrollListBy(clampedY);
                            WeakHashMap viewMap = ViewCompatCache.viewMap;
                            // Reposting on the next animation frame is what keeps the scroll
                            // going.
                            view.postOnAnimation(this);
                        } else {
                            fab.animating = false;
                        }
                    } else {
                        fab.animating = false;
                    }
                    break;
                }
            // The pending reset task is cleared before the drawable state is refreshed.
            case 12:
                ((IconBindingBase) taskObj).resetTask = null;
                ((IconBindingBase) taskObj).drawableStateChanged();
                break;
            case 13:
                ((Toolbar) taskObj).v();
                break;
            case 14:
                ((app.text.EncryptContinuation) taskObj).setDragState(0);
                break;
            case 15:
                {
                    SyncTask job = (SyncTask) taskObj;
                    // Clearing scheduled before perform() lets perform(), or code it calls,
                    // schedule the job again.
                    job.scheduled = false;
                    job.perform();
                    break;
                }
            case 16:
                {
                    synchronized (this) {
                        ((ViewDataBinding) taskObj).rebindScheduled = false;
                    }
                    // Release references the garbage collector has cleared.
                    Reference ref;
                    while ((ref = ViewDataBinding.referenceQueue.poll()) != null) {
                        if (ref instanceof BindingReference) {
                            ((BindingReference) ref).release();
                        }
                    }
                    // A detached root waits for attachment instead of binding; the listener is
                    // removed before being added, so repeated passes don't register it twice.
                    if (!((ViewDataBinding) taskObj).root.isAttachedToWindow()) {
                        ((ViewDataBinding) taskObj).root.removeOnAttachStateChangeListener(ViewDataBinding.attachListener);
                        ((ViewDataBinding) taskObj).root.addOnAttachStateChangeListener(ViewDataBinding.attachListener);
                    } else {
                        ((ViewDataBinding) taskObj).executeBindings();
                    }
                    break;
                }
            case 17:
                {
                    View placeholderView = ((TextInputLayout) taskObj).c.d0;
                    placeholderView.performClick();
                    placeholderView.jumpDrawablesToCurrentState();
                    break;
                }
            case 18:
                ((ScheduledAction) taskObj).action.fire();
                break;
            case 19:
                ((ChannelCloser) ((org.slf4j.helpers.h) taskObj).b).close();
                break;
            case 20:
                {
                    RecipeListWrite subchannel = (RecipeListWrite) ((AccountRepository) taskObj).subchannel;
                    ManagedTransport transport = subchannel.shutdownTransport;
                    // Both fields are cleared before shutdown is called on the transport read into
                    // the local first.
                    subchannel.shutdownTask = null;
                    subchannel.shutdownTransport = null;
                    transport.shutdown(RpcStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                    break;
                }
            case 21:
                ((DeviceReading) ((CoroutineScope) taskObj).channel).refresh();
                break;
            case 22:
                {
                    DeviceReading beyond = ((IdleTask) taskObj).channel;
                    beyond.timer.reset();
                    if (beyond.enabled) {
                        beyond.pending.flush();
                    }
                    break;
                }
            case 23:
                {
                    RecipeListWrite subchannel = ((ConcentrationContinuation) taskObj).subchannel;
                    RpcStatus status = DeviceReading.SHUTDOWN_STATUS;

                    // getClass() throws NullPointerException on a null subchannel before any task
                    // is built.
                    subchannel.getClass();
                    ShutdownTask shutdownTask = new ShutdownTask(subchannel, status, 0);
                    // The shutdown runs on the subchannel's own executor rather than on this
                    // thread.
                    subchannel.executor.execute(shutdownTask);
                    break;
                }
            case 24:
                {
                    ConnectionScheduler scheduler = ((ConnectionScheduler) taskObj);
                    // Clearing pendingTask first lets a new one be scheduled; no connection is
                    // requested when config.shouldConnect() is false.
                    scheduler.pendingTask = null;
                    if (!scheduler.config.shouldConnect()) {
                        break;
                    }
                    scheduler.requestConnection();
                    break;
                }
            case 25:
                {
                    CallListener listener = (CallListener) ((ListenerHolder) taskObj).listener;
                    listener.onReady();
                    break;
                }
            case 26:
                {
                    RetryingStream stream = ((RetryingStream) taskObj);
                    // A cancelled stream is skipped; otherwise its listener is drained.
                    if (!stream.cancelled) {
                        stream.listener.drain();
                        break;
                    } else {
                        break;
                    }
                }
            case 27:
                {
                    StreamTask task = (StreamTask) taskObj;
                    RetryingStream stream = (RetryingStream) task.outer.stream;
                    DeviceStateWatcher state = task.state;
                    AllLiveWithDataQuery query = RetryingStream.defaultQuery;
                    // Applies the task's state to the outer stream through commit.
                    stream.commit(state);
                    break;
                }
            case 28:
                ((QueueDrainer) taskObj).drain();
                break;
            default:
                {
                    stream.BlacklistContinuation msgSubmitter2 = (stream.BlacklistContinuation) taskObj;
                    // Closes with status OK only while the stream is still open, so a second run
                    // does nothing.
                    if (msgSubmitter2.isOpen()) {
                        msgSubmitter2.close(LogRepositoryImpl.Initial, RpcStatus.OK);
                    }
                    break;
                }
        }
    }

    /**
     * Runs queued tasks one after another on the current thread until the queue is empty. On the
     * first pass under the queue lock, state 4 means another drain is active and this call returns
     * at once; otherwise generation is incremented and state becomes 4. Each task is polled under
     * the lock but run outside it, so submitters aren't blocked while it runs. An empty queue sets
     * state back to 1 before returning.
     */
    public void drainQueue() {
        boolean started = false;
        // Remembers an interrupt so it can be restored once draining ends.
        boolean interrupted = false;
        try {
            while (true) {
                Runnable task;
                synchronized (((ExecutorWrapper2) taskObj).queue) {
                    if (!started) {
                        ExecutorWrapper2 executor = (ExecutorWrapper2) taskObj;
                        if (executor.state == 4) {
                            return;
                        }
                        executor.generation += 1L;
                        executor.state = 4;
                        started = true;
                    }
                    task = (Runnable) ((ExecutorWrapper2) taskObj).queue.poll();
                    if (task == null) {
                        ((ExecutorWrapper2) taskObj).state = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so one task's interrupt
                // doesn't reach the next; the OR keeps it for the finally block.
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop moves on to the next
                    // task; Errors escape to run().
                    DrawableResources.logError("SequentialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
