/*
 * Packs many small deferred jobs into one Runnable. The int kind chosen by the constructor selects
 * a branch of run, and primary and secondary carry that branch's operands. The branches deliver
 * finished futures to callbacks, report billing timeouts, drain serial and bounded task queues,
 * push list diffs and change animations to a RecyclerView, re-post swipe settling, release a
 * barcode scanner and resume continuations. Kinds 14 and 27 write the running task into primary
 * while they loop, so those instances carry mutable state. toString gives custom text only for
 * kinds 0, 2 and 14.
 */
package futures;

import app.validation.AccountDeleteSuccess;
import app.validation.BillingConnection;
import app.validation.BillingOutcome;

import androidx.concurrent.futures.k_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r_2;
import androidx.recyclerview.widget.t_2;
import androidx.recyclerview.widget.u_2;
import androidx.recyclerview.widget.v_2;
import androidx.recyclerview.widget.x_2;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzrr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzws;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.mlkit.common.MlKitException;

import h2.ViewCompatCache;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import coroutines.CoroutineLauncher;
import coroutines.CancelHandler;
import coroutines.CoroutineDispatcher;
import coroutines.ContinuationImpl;

import futures.ResultListener;
import app.helpers.UriLoadResult;
import app.tagged.TaggedHolder;
import auth.AuthUser;
import barcode.OptionsConverter;
import barcode.ScannerState;
import app.ui.compose.BillingManager;
import app.util.AppUtils;
import continuation.CancellableContinuation;
import continuation.Continuation;
import continuation.EmptyContext;
import input.keys.RawValueDecoder;
import drag.DragHelper;
import app.diskcache.Editor;
import entries.ValueHolder;
import events.PostHandler;
import events.QueueNode;
import firebase.AppRegistry;
import fonts.FontResources;
import function.ValueConsumer;
import limits.BoundedDispatcher;
import loader.LoadTask;
import recreate.LifecycleCallbacks;
import recreate.Recreator;
import refs.TrackedReference;
import segments.Segment;
import select.Selector;
import select.SelectorClause;
import select.SelectorImpl;
import sequential.SerialExecutor;
import stdlib.ResultBox;
import stdlib.ResultKt;
import stdlib.Unit;
import store.ResponseListener;
import store.StoreListener;
import text.StringHelper;
import tokens.RefreshFailureListener;
import tokens.TokenRefresher;
import tostring.ToStringFactory;
import typeface.AnimationCallback;

/**
 * A {@link Runnable} whose work is chosen by {@link #kind}; {@link #primary} and
 * {@link #secondary} hold the objects that work operates on.
 */
public final class ClickAction implements Runnable {

    /**
     * Fixed at construction and read by both run and toString. Values 0 to 28 have their own
     * cases, and any other value falls to the selector branch.
     */
    public final int kind;
    /**
     * Not final because kind 14 stores the task it is executing here and nulls it afterwards, and
     * kind 27 replaces it with each next task.
     */
    public Object primary;
    public final Object secondary;

    /**
     * Kind 20: run pulls one node from the TaggedHolder built here and throws if it yields none.
     */
    public ClickAction(PostHandler postHandler) {
        this.kind = 20;
        this.secondary = postHandler;
        this.primary = new TaggedHolder(2);
    }

    /**
     * Kind 10: checkNotEmpty rejects a null or empty app name here, before run uses it to look up
     * the FirebaseAuth instance.
     */
    public ClickAction(TokenRefresher tokenRefresher, String str) {
        this.kind = 10;
        this.secondary = tokenRefresher;
        this.primary = Preconditions.checkNotEmpty(str);
    }

    /**
     * Kind 14: primary stays null until runQueue polls a task, and toString relies on that to tell
     * a running worker from a waiting one.
     */
    public ClickAction(SerialExecutor serialExecutor) {
        this.kind = 14;
        this.secondary = serialExecutor;
    }

    /**
     * Unlike the three-argument constructor, the first object goes to secondary and the second to
     * primary. The boolean is ignored.
     */
    public ClickAction(int kind, Object obj, Object obj2, boolean z) {
        this.kind = kind;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Kind 19: run re-posts this same instance on the view while the drag helper keeps settling.
     * The boolean is ignored.
     */
    public ClickAction(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 19;
        this.secondary = swipeDismissBehavior;
        this.primary = view;
    }

    /**
     * The operand order here is primary then secondary, the reverse of the four-argument
     * constructor.
     */
    public ClickAction(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Drains the serial executor's queue on the calling thread. Only the first pass claims the
     * executor: if state is already 4 (RUNNING in toString), another worker owns it and this
     * returns at once; otherwise runCount is bumped and state is set to 4. The poll and the reset
     * to 1 (IDLE) on an empty queue happen under the queue lock, so anyone else holding that lock
     * sees them as one step. Tasks run outside the lock.
     */
    public void runQueue() {
        int claimed = 0;
        boolean interrupted = false;
        try {
            while (true) {
                SerialExecutor serialExecutor = (SerialExecutor) this.secondary;
                synchronized (serialExecutor.queue) {
                    if (claimed == 0) {
                        int state = serialExecutor.state;
                        if (state == 4) {
                            return;
                        }
                        serialExecutor.runCount++;
                        serialExecutor.state = 4;
                        claimed = 1;
                    }
                    // Keeping the polled task in primary lets toString report it while it runs.
                    Runnable runnable = (Runnable) serialExecutor.queue.poll();
                    this.primary = runnable;
                    if (runnable == null) {
                        ((SerialExecutor) this.secondary).state = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not
                // carry into the next. The flag is remembered and restored in the outer finally.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.primary).run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop moves to the next task. Errors
                    // escape to the kind 14 branch of run.
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.primary), e);
                } finally {
                    // Cleared on every path so toString falls back to showing the executor state.
                    this.primary = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Runnable runnable;
        // These locals snapshot the operands. Kinds 14 and 27 still use this.primary directly
        // because they change it while looping.
        int kind = this.kind;
        Object obj = this.primary;
        Object obj2 = this.secondary;
        switch (kind) {
            // Delivers a future that must already be done. An ExecutionException is unwrapped to
            // its cause so the callback sees the task's own failure. If the cause is null, the
            // exception itself is passed instead.
            case 0:
                final ResultCallback resultCallback = (ResultCallback) obj2;
                Object doneValue;
                try {
                    doneValue = Futures.getDone((UriLoadResult) obj);
                } catch (Error e) {
                    resultCallback.onFailure(e);
                    return;
                } catch (RuntimeException e2) {
                    resultCallback.onFailure(e2);
                    return;
                } catch (ExecutionException e3) {
                    final Throwable cause = e3.getCause();
                    if (cause == null) {
                        resultCallback.onFailure(e3);
                        return;
                    } else {
                        resultCallback.onFailure(cause);
                        return;
                    }
                }
                resultCallback.onSuccess(doneValue);
                return;
            // Forwards the input future's outcome to the completer: a value to a, an execution
            // failure's cause to b, and cancellation to cancel(false). With no completer, the
            // outcome is dropped. The finally clears inputFuture on every path.
            case 1:
                BlacklistContinuation blacklistContinuation = (BlacklistContinuation) obj2;
                try {
                    final Object uninterruptibly = Futures.getUninterruptibly((UriLoadResult) obj);
                    k_2 k_2Var = blacklistContinuation.completer;
                    if (k_2Var != null) {
                        k_2Var.a(uninterruptibly);
                        return;
                    }
                    return;
                } catch (CancellationException unused) {
                    blacklistContinuation.cancel(false);
                    return;
                } catch (ExecutionException e4) {
                    final Throwable cause2 = e4.getCause();
                    k_2 k_2Var2 = blacklistContinuation.completer;
                    if (k_2Var2 != null) {
                        k_2Var2.b(cause2);
                        return;
                    }
                    return;
                } finally {
                    blacklistContinuation.inputFuture = null;
                }
            // Same as kind 0, but it reads through RawValueDecoder and hands getCause to onFailure
            // without kind 0's fallback for a null cause.
            case 2:
                ResultListener resultListener = (ResultListener) obj2;
                Object decodedValue;
                try {
                    decodedValue = RawValueDecoder.getUninterruptibly((UriLoadResult) obj);
                } catch (Error e5) {
                    resultListener.onFailure(e5);
                    return;
                } catch (RuntimeException e6) {
                    resultListener.onFailure(e6);
                    return;
                } catch (ExecutionException e7) {
                    resultListener.onFailure(e7.getCause());
                    return;
                }
                resultListener.onSuccess(decodedValue);
                return;
            // If the task was cancelled meanwhile, the result is routed to the cancel callback.
            // Status becomes 3 after either dispatch.
            case 3:
                LoadTask loadTask = (LoadTask) obj2;
                if (loadTask.cancelled.get()) {
                    loadTask.loader.dispatchOnCancelled(loadTask, obj);
                } else {
                    loadTask.loader.dispatchOnLoadComplete(loadTask, obj);
                }
                loadTask.status = 3;
                return;
            // Timeout path: the failure is recorded with the shared timeout outcome, and the
            // BillingManager is then answered with that same outcome. Kinds 6 and 8 follow the
            // same pattern with a different second code and listener type.
            case 4:
                BillingConnection billingConnection = (BillingConnection) obj;
                BillingOutcome result = AccountDeleteSuccess.timeoutResult;
                billingConnection.recordFailure(24, 9, result);
                ((BillingManager) obj2).onResponse(result, zzco.zzl());
                return;
            // Watchdog: the future is cancelled with interruption only while it is still pending,
            // and then the optional fallback runs. A future that has already finished or been
            // cancelled is left alone, and the fallback is skipped.
            case 5:
                Future future = (Future) obj;
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable runnable2 = (Runnable) obj2;
                    if (runnable2 != null) {
                        runnable2.run();
                        return;
                    }
                    return;
                }
                return;
            // Same as kind 4, but the list listener gets a fresh empty list with the timeout
            // outcome.
            case 6:
                BillingConnection billingConnection2 = (BillingConnection) obj;
                BillingOutcome result2 = AccountDeleteSuccess.timeoutResult;
                billingConnection2.recordFailure(24, 7, result2);
                ((StoreListener) obj2).onListResponse(result2, new ArrayList());
                return;
            // Pushes an outcome to whatever listener the broadcast manager currently holds, with a
            // null payload. With no listener, it only logs.
            case 7:
                BillingConnection billingConnection3 = (BillingConnection) obj;
                BillingOutcome billingOutcome = (BillingOutcome) obj2;
                StoreListener storeListener = (StoreListener) billingConnection3.broadcastManager.listener;
                if (storeListener != null) {
                    storeListener.onUpdated(billingOutcome, null);
                    return;
                } else {
                    zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            // Timeout reporting for a listener that takes only the outcome.
            case 8:
                BillingConnection billingConnection4 = (BillingConnection) obj;
                BillingOutcome result4 = AccountDeleteSuccess.timeoutResult;
                billingConnection4.recordFailure(24, 3, result4);
                ((ResponseListener) obj2).onResponse(result4);
                return;
            // Resumes the continuation exactly once, with either the future's value or a failure.
            // An ExecutionException that has a cause is unwrapped so the continuation sees the
            // original error.
            case 9:
                ResultBox.Companion companion = ResultBox.Companion;
                Object resumeValue;
                try {
                    resumeValue = ResultBox.constructor_impl(((BlacklistContinuation) obj2).get());
                } catch (Throwable th) {
                    Throwable failure = th;
                    if (th instanceof ExecutionException && th.getCause() != null) {
                        failure = th.getCause();
                    }
                    resumeValue = ResultBox.constructor_impl(ResultKt.createFailure(failure));
                }
                ((CancellableContinuation) obj).resumeWith(resumeValue);
                return;
            // Refreshes the token of the signed-in user for the app named in primary, and does
            // nothing when no user is signed in. The failure listener is handed this action.
            case 10:
                FirebaseAuth instance = FirebaseAuth.getInstance(AppRegistry.getInstance((String) obj));
                AuthUser user = instance.f;
                if (user != null) {
                    Task task = instance.d(user, true);
                    TokenRefresher.logger.v("Token refreshing started");
                    task.addOnFailureListener(new RefreshFailureListener(this));
                }
                return;
            // Records the object in secondary as the activity being recreated.
            case 11:
                ((LifecycleCallbacks) obj).recreatingActivity = obj2;
                return;
            case 12:
                ((Application) obj).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) obj2);
                return;
            // Invokes the reflectively found stop method on primary with secondary and false,
            // preferring the variant that also takes a reason string. A plain RuntimeException
            // whose message starts with "Unable to stop" is rethrown. Other runtime exceptions are
            // swallowed, and any other throwable is logged.
            case 13:
                try {
                    Method performStopWithReason = Recreator.performStopWithReason;
                    if (performStopWithReason != null) {
                        performStopWithReason.invoke(obj, obj2, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    Recreator.performStop.invoke(obj, obj2, Boolean.FALSE);
                    return;
                } catch (RuntimeException e8) {
                    if (e8.getClass() == RuntimeException.class && e8.getMessage() != null && e8.getMessage().startsWith("Unable to stop")) {
                        throw e8;
                    }
                    return;
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            // An Error from a task leaves runQueue without resetting state. It is set to 1 here
            // under the queue lock before rethrowing; without this, state would stay 4 and every
            // later worker would return at once.
            case 14:
                try {
                    runQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SerialExecutor) obj2).queue) {
                        ((SerialExecutor) obj2).state = 1;
                    }
                    throw e;
                }
            // A computed diff is applied only if the differ's generation g still equals the one
            // this update was made for; a stale result is dropped. The new list and its
            // unmodifiable view are installed before anything is dispatched.
            case 15:
                androidx.recyclerview.widget.f_2 listUpdate = (androidx.recyclerview.widget.f_2) obj2;
                androidx.recyclerview.widget.h differ = listUpdate.d;
                if (differ.g == listUpdate.c) {
                    List list = listUpdate.b;
                    differ.e = list;
                    differ.f = Collections.unmodifiableList(list);
                    u_2 diffResult = (u_2) obj;
                    androidx.recyclerview.widget.c_2 updateCallback = differ.a;
                    androidx.recyclerview.widget.i_2 batchingCallback = new androidx.recyclerview.widget.i_2(updateCallback);
                    ArrayList postponedUpdates = new ArrayList();
                    ArrayList diagonals = diffResult.a;
                    // posX and posY start at the values kept in the diff result and move back to
                    // each diagonal's start. Each gap between diagonals is therefore handled first
                    // on the old side, then on the new side.
                    int posX = diffResult.e;
                    int posY = diffResult.f;
                    // Walks the diagonals from the end so earlier positions stay valid while dispatching.
                    for (int i = diagonals.size() - 1; i >= 0; i--) {
                        x_2 diagonal = (x_2) diagonals.get(i);
                        int size = diagonal.c;
                        int endX = diagonal.a + size;
                        int endY = diagonal.b + size;
                        int[] oldFlags = diffResult.b;
                        boolean detectMoves = diffResult.g;
                        androidx.recyclerview.widget.e_2 itemCallback = diffResult.d;
                        // Old positions between this diagonal's end and posX: without move
                        // detection they go out as one range. For example, endX 5 and posX 8 give
                        // e(5, 3).
                        if (endX < posX) {
                            int count = posX - endX;
                            if (!detectMoves) {
                                batchingCallback.e(endX, count);
                            } else {
                                for (int j = count - 1; j >= 0; j--) {
                                    int position = endX + j;
                                    // The low five bits hold the flag and the higher bits hold the
                                    // partner position (status >> 5). Flag 0 is dispatched alone
                                    // and shifts every postponed entry's b down by one. Flag 16
                                    // queues a postponed entry. Flags 4 and 8 look up the
                                    // partner's entry through u_2.b, and only 4 also calls the
                                    // item callback and b.
                                    int status = oldFlags[position];
                                    int flag = status & 0x1f;
                                    if (flag != 0) {
                                        if (flag != 4 && flag != 8) {
                                            if (flag != 16) {
                                                throw new IllegalStateException(StringHelper.withValue(position,
                                                        "unknown flag for pos ", " ")
                                                        .append(Long.toBinaryString(flag)).toString());
                                            }
                                            postponedUpdates.add(new v_2(position, position, true));
                                        } else {
                                            int newPosition = status >> 5;
                                            v_2 update = u_2.b(newPosition, postponedUpdates, false);
                                            batchingCallback.d(position, update.b - 1);
                                            if (flag == 4) {
                                                int movedPosition = update.b - 1;
                                                itemCallback.c(position, newPosition);
                                                batchingCallback.b(movedPosition, 1);
                                            }
                                        }
                                    } else {
                                        batchingCallback.e(position, 1);
                                        Iterator iterator = postponedUpdates.iterator();
                                        while (iterator.hasNext()) {
                                            ((v_2) iterator.next()).b--;
                                        }
                                    }
                                }
                            }
                        }
                        // New-side gaps are dispatched at endX, the old-list coordinate, not at
                        // endY. For example, endX 5, endY 7 and posY 10 give c(5, 3). Unflagged
                        // items here shift postponed entries up by one.
                        if (endY < posY) {
                            int count = posY - endY;
                            if (!detectMoves) {
                                batchingCallback.c(endX, count);
                            } else {
                                for (int j = count - 1; j >= 0; j--) {
                                    int position = endY + j;
                                    int status = diffResult.c[position];
                                    int flag = status & 0x1f;
                                    if (flag != 0) {
                                        if (flag != 4 && flag != 8) {
                                            if (flag != 16) {
                                                throw new IllegalStateException(StringHelper.withValue(position,
                                                        "unknown flag for pos ", " ")
                                                        .append(Long.toBinaryString(flag)).toString());
                                            }
                                            postponedUpdates.add(new v_2(position, endX, false));
                                        } else {
                                            int oldPosition = status >> 5;
                                            batchingCallback.d(u_2.b(oldPosition, postponedUpdates, true).b, endX);
                                            if (flag == 4) {
                                                itemCallback.c(oldPosition, position);
                                                batchingCallback.b(endX, 1);
                                            }
                                        }
                                    } else {
                                        batchingCallback.c(endX, 1);
                                        Iterator iterator = postponedUpdates.iterator();
                                        while (iterator.hasNext()) {
                                            ((v_2) iterator.next()).b++;
                                        }
                                    }
                                }
                            }
                        }
                        // Inside the diagonal, each old item flagged 2 is passed to the item
                        // callback with its partner at the same offset, b + j.
                        for (int j = size - 1; j >= 0; j--) {
                            int position = diagonal.a + j;
                            if ((oldFlags[position] & 0x1f) == 2) {
                                itemCallback.c(position, diagonal.b + j);
                                batchingCallback.b(position, 1);
                            }
                        }
                        // The next, earlier diagonal's gaps end where this one starts.
                        posX = diagonal.a;
                        posY = diagonal.b;
                    }
                    batchingCallback.a();
                    differ.a();
                    return;
                }
                return;
            // Starts change animations for each queued pair. The old view moves by target minus
            // source (for example, c 10 and e 40 give translationX 30) and fades to 0. The new
            // view returns to zero translation and fades to 1. Both use the change duration, and
            // each holder is added to l before its animation starts.
            case 16:
                ArrayList arrayList = (ArrayList) obj;
                t_2 itemAnimator = (t_2) obj2;
                Iterator it2 = arrayList.iterator();
                while (true) {
                    boolean hasNext = it2.hasNext();
                    itemAnimator = (t_2) obj2;
                    if (!hasNext) {
                        break;
                    }
                    final r_2 changeInfo = (r_2) it2.next();
                    final RecyclerView.ViewHolder oldHolder = changeInfo.a;
                    View view = oldHolder == null ? null : oldHolder.itemView;
                    RecyclerView.ViewHolder newHolder = changeInfo.b;
                    View view2 = newHolder != null ? newHolder.itemView : null;
                    ArrayList changeAnimations = itemAnimator.l;
                    if (view != null) {
                        final ViewPropertyAnimator duration = view.animate().setDuration(itemAnimator.getChangeDuration());
                        changeAnimations.add(changeInfo.a);
                        duration.translationX(changeInfo.e - changeInfo.c);
                        duration.translationY(changeInfo.f - changeInfo.d);
                        duration.alpha(0.0f).setListener(new p_2(itemAnimator, changeInfo, duration, view)).start();
                    }
                    if (view2 != null) {
                        final ViewPropertyAnimator animate = view2.animate();
                        changeAnimations.add(changeInfo.b);
                        animate.translationX(0.0f).translationY(0.0f).setDuration(itemAnimator.getChangeDuration()).alpha(1.0f).setListener(new q_2(itemAnimator, changeInfo, animate, view2)).start();
                    }
                }
                // Clearing happens after the loop because clearing during iteration would break
                // the iterator. The emptied batch is then dropped from h.
                arrayList.clear();
                itemAnimator.h.remove(arrayList);
                return;
            // The typeface is dropped if no font callback is attached.
            case 17:
                FontResources.FontCallback fontCallback = ((AnimationCallback) obj).fontCallback;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface) obj2);
                    return;
                }
                return;
            case 18:
                ((ValueConsumer) obj).accept(obj2);
                return;
            // Settles the view one animation frame at a time by re-posting this same action while
            // continueSettling returns true. A null helper ends the loop.
            case 19:
                DragHelper dragHelper = ((SwipeDismissBehavior) obj2).a;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap weakHashMap = ViewCompatCache.propertyAnimators;
                    ((View) obj).postOnAnimation(this);
                    return;
                }
                return;
            // Exactly one pending node is delivered per run. Running with none pending throws
            // IllegalStateException.
            case 20:
                QueueNode node = ((TaggedHolder) obj).nextPending();
                if (node != null) {
                    ((PostHandler) obj2).deliver(node);
                    return;
                } else {
                    throw new IllegalStateException("No pending post available");
                }
            // Blocks on the reference queue for as long as the set is non-empty. Only references
            // that are still present in their registry are cleared. A reference already removed is
            // skipped without clearing it.
            case 21:
                ReferenceQueue referenceQueue = (ReferenceQueue) obj;
                Set set = (Set) obj2;
                while (!set.isEmpty()) {
                    try {
                        TrackedReference reference = (TrackedReference) referenceQueue.remove();
                        if (reference.registry.remove(reference)) {
                            reference.clear();
                            reference.resource.getClass();
                        } else {
                            continue;
                        }
                    } catch (InterruptedException unused2) {
                        // keep waiting while tracked references remain
                    }
                }
                return;
            // Runs the callable and completes the task. MlKitException passes through unchanged,
            // and any other Exception is wrapped in a generic internal-error MlKitException.
            case 22:
                Callable callable = (Callable) obj;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                Object callResult;
                try {
                    callResult = callable.call();
                } catch (MlKitException e9) {
                    taskCompletionSource.setException(e9);
                    return;
                } catch (Exception e10) {
                    taskCompletionSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", e10));
                    return;
                }
                taskCompletionSource.setResult(callResult);
                return;
            // Releases one user of the shared scanner, and checkState fails if releases outnumber
            // acquisitions. Only the release that reaches 0 closes the detector, logs a close
            // event with the scanner type and options under the scanner lock, and clears
            // initialized. For example, a count going from 2 to 1 only completes the task.
            case 23:
                ScannerState scannerState = (ScannerState) obj;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) obj2;
                int decrementAndGet = ((AtomicInteger) scannerState.activeCount).decrementAndGet();
                Preconditions.checkState(decrementAndGet >= 0);
                if (decrementAndGet == 0) {
                    synchronized (scannerState) {
                        scannerState.detector.zzb();
                        ScannerState.released = true;
                        zzrd closeEvent = new zzrd();
                        zzra scannerType = scannerState.thick ? zzra.TYPE_THICK : zzra.TYPE_THIN;
                        zzwp eventLogger = scannerState.eventLogger;
                        closeEvent.zze(scannerType);
                        zzrp optionsEvent = new zzrp();
                        optionsEvent.zzi(OptionsConverter.convert(scannerState.options));
                        closeEvent.zzg(optionsEvent.zzj());
                        eventLogger.zzd(zzws.zzf(closeEvent), zzrc.ON_DEVICE_BARCODE_CLOSE);
                    }
                    ((AtomicBoolean) scannerState.initialized).set(false);
                }
                zzrr.zza();
                taskCompletionSource2.setResult(null);
                return;
            // Claims the editor for the current thread while the runnable runs. checkState fails
            // if another owner was already set. Ownership is released and the queue drained on
            // both success and failure; a failure in that cleanup is attached as suppressed, so
            // the original throwable is the one rethrown.
            case 24:
                Editor editor = (Editor) obj;
                Preconditions.checkState(((AtomicReference) editor.target).getAndSet(Thread.currentThread()) == null);
                Runnable runnable3 = (Runnable) obj2;
                try {
                    runnable3.run();
                } catch (Throwable th) {
                    try {
                        ((AtomicReference) editor.target).set(null);
                        editor.drainQueue();
                    } catch (Throwable th3) {
                        th.addSuppressed(th3);
                    }
                    throw th;
                }
                ((AtomicReference) editor.target).set(null);
                editor.drainQueue();
                return;
            // The operand roles flip between kinds 25 and 26: here the continuation is in
            // secondary, and in kind 26 it is in primary.
            case 25:
                ((ContinuationImpl) obj2).handle((CancelHandler) obj);
                return;
            case 26:
                ((ContinuationImpl) obj).handle((Segment) obj2);
                return;
            // Runs the bounded dispatcher's tasks back to back on this thread, passing failures to
            // the coroutine exception handler instead of stopping. The loop ends when nextTask
            // returns null. iterations is never reset, so from the 16th task on, every turn asks
            // whether to re-dispatch. Because primary already holds the next task, a re-dispatched
            // action resumes with it.
            case 27:
                BoundedDispatcher boundedDispatcher = (BoundedDispatcher) obj2;
                int iterations = 0;
                while (true) {
                    try {
                        ((Runnable) this.primary).run();
                    } catch (Throwable th2) {
                        CoroutineLauncher.handleException(EmptyContext.INSTANCE, th2);
                    }
                    runnable = boundedDispatcher.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    this.primary = runnable;
                    iterations++;
                    // After a batch of tasks, hand the thread back if the dispatcher asks for it.
                    if (iterations >= 16) {
                        CoroutineDispatcher coroutineDispatcher = boundedDispatcher.dispatcher;
                        if (coroutineDispatcher.isDispatchNeeded(boundedDispatcher)) {
                            coroutineDispatcher.dispatch(boundedDispatcher, this);
                            return;
                        }
                    }
                }
            // Fails the continuation tied to the call in primary with the throwable in secondary.
            case 28:
                Continuation continuation = AppUtils.continuationOf((retrofit2.t_2) obj);
                ResultBox.Companion companion2 = ResultBox.Companion;
                continuation.resumeWith(ResultBox.constructor_impl(ResultKt.createFailure((Throwable) obj2)));
                return;
            // Reached for kind 29 and any value without a case. It completes the select clause
            // with Unit.
            default:
                Unit unit = Unit.INSTANCE;
                ((SelectorImpl) ((Selector) obj)).complete((SelectorClause) obj2, unit);
                return;
        }
    }

    /**
     * Kinds without a case use Object's text.
     */
    @Override // java.lang.Object
    public final String toString() {
        String concat;
        int kind = this.kind;
        Object obj = this.primary;
        Object obj2 = this.secondary;
        switch (kind) {
            case 0:
                return ClickAction.class.getSimpleName() + "," + ((ResultCallback) obj2);
            case 2:
                // Extends the ToStringFactory chain by hand. A new ValueHolder is linked after the
                // current tail, becomes the new tail, and holds the listener.
                Editor editor = ToStringFactory.create(this);
                ValueHolder holder = new ValueHolder(5);
                ((ValueHolder) editor.target).tertiary = holder;
                editor.target = holder;
                holder.primary = (ResultListener) obj2;
                return editor.toString();
            // When a task is in primary, that task is shown. Otherwise the state is named, with 1
            // to 4 mapping to IDLE, QUEUING, QUEUED and RUNNING; any other value prints null.
            case 14:
                if (((Runnable) obj) != null) {
                    concat = "SequentialExecutorWorker{running=" + ((Runnable) obj) + "}";
                } else {
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((SerialExecutor) obj2).state;
                    concat = sb.append(state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
                            .append("}").toString();
                }
                return concat;
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so any Throwable, checked ones included, is thrown
        // unchanged.
        throw (T) thrown;
    }
}
