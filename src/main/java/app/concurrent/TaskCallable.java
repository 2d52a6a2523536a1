/*
 * Performs one of four jobs on taskObj, picked by type: running a plain Runnable, running a
 * loader's background load, setting up the billing connection, or trimming a journal. The load job
 * always hands its result to LoadTask.postResult, even after a failure. The billing job reads and
 * writes client state under client.lock and probes which subscription and in-app API levels the
 * service accepts. It then stores the derived feature flags and completes taskHolder with OK,
 * BILLING_UNAVAILABLE or SERVICE_DISCONNECTED, unless it finds the client in state 3.
 */
package app.concurrent;

import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.os.OperationCanceledException;

import billing.AccountDeleteError;
import billing.AccountDeleteSuccess;
import billing.ChangeNameAlertChanged;
import billing.DeleteUntypedTask;
import billing.EncryptContinuation;

import cache.DisconnectContinuation;

import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzki;
import com.google.android.gms.internal.play_billing.zzlo;
import com.google.android.gms.internal.play_billing.zzlq;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import loader.LoadTask;

import app.shared.TaggedHolder;

public final class TaskCallable implements Callable {
    // 0 - runs a Runnable.
    // 1 - runs a loader's background load and posts the result.
    // 2 - sets up the billing service connection and checks the supported API levels.
    // Any other type - trims the cache and rebuilds it when needed.
    public final int type;
    /**
     * Cast in call() according to type, to Runnable, LoadTask, ChangeNameAlertChanged or
     * DisconnectContinuation; a mismatched object throws ClassCastException there.
     */
    public final Object taskObj;

    public TaskCallable(Object taskObj, int type) {
        this.type = type;
        this.taskObj = taskObj;
    }

    @Override
    public final Object call() throws IOException {
        switch(type) {
            case 0:
                {
                    final Runnable task = (Runnable) taskObj;
                    task.run();
                    return null;
                }
            case 1:
                {
                    final LoadTask task = (LoadTask) taskObj;
                    // The invoked flag is set before any work, so it stays set even when the load
                    // throws.
                    final AtomicBoolean mExecuted = task.invoked;
                    mExecuted.set(true);
                    Object result = null;
                    try {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        try {
                            result = task.loader.onLoadInBackground();
                        } catch (OperationCanceledException e) {
                            // An OperationCanceledException is swallowed only when the task was
                            // already cancelled, leaving result null; otherwise it goes on to the
                            // outer catch.
                            if (!task.cancelled.get()) {
                                throw e;
                            }
                        }
                        // Sends any Binder commands this thread still has pending to the kernel
                        // driver before the result is posted.
                        Binder.flushPendingCommands();
                    } catch (Throwable t) {
                        // Every failure, including a rethrown cancellation, marks the task
                        // cancelled before rethrowing; result is still null when the load itself
                        // threw.
                        task.cancelled.set(true);
                        throw t;
                    } finally {
                        // The finally block makes postResult run after success, after a swallowed
                        // cancellation and after a failure.
                        task.postResult(result);
                    }
                    return result;
                }
            case 2:
                {
                    final ChangeNameAlertChanged taskHolder = (ChangeNameAlertChanged) taskObj;
                    final int currentBillingServiceState;
                    // State 3 ends the job here without completing taskHolder; the state seen now
                    // is kept so wasConnecting can be decided later.
                    synchronized (taskHolder.client.lock) {
                        if (taskHolder.client.connectionState == 3) {
                            return null;
                        }
                        currentBillingServiceState = taskHolder.client.connectionState;
                    }

                    int reason;
                    int responseCode;
                    String message;
                    boolean wasConnecting;
                    Bundle extraParams;
                    // TextUtils.isEmpty(null) is true, so extraParams is null and every probe
                    // below goes through zzy rather than zzc.
                    if (!TextUtils.isEmpty(null)) {
                        extraParams = new Bundle();
                        extraParams.putString("accountName", null);
                        zze.zzc(extraParams, taskHolder.client.libraryVersion, taskHolder.client.libraryVersionCode);
                    } else {
                        extraParams = null;
                    }
                    try {
                        zzan localBillingService;
                        synchronized(taskHolder.client.lock) {
                            localBillingService = taskHolder.client.service;
                        }
                        // With no service, the client goes to state 0, the failure is logged and
                        // taskHolder completes with SERVICE_DISCONNECTED, skipping the probes and
                        // the result logging below.
                        if (localBillingService == null) {
                            taskHolder.client.setConnectionState(0);
                            taskHolder.client.logFailure(119, 6, AccountDeleteSuccess.SERVICE_DISCONNECTED);
                            taskHolder.complete(AccountDeleteSuccess.SERVICE_DISCONNECTED);
                            return null;
                        }
                        // Probe API levels from 23 down to 3.
                        final int apiVersion = 23;
                        byte expVersion = 3;
                        String packageName = taskHolder.client.context.getPackageName();
                        responseCode = 3;
                        int highestLevelSupportedForSubs = 0;
                        // Counts down from 23 and stops at the first level that answers 0, so the
                        // newest accepted level wins, or 0 if none does. For example, levels 23 to
                        // 18 answer non-zero and 17 answers 0, giving 17 and
                        // subscriptionsSupported true.
                        for (int api = apiVersion; api >= expVersion; api--) {
                            if (extraParams == null) {
                                responseCode = localBillingService.zzy(api, packageName, "subs");
                            } else {
                                responseCode = localBillingService.zzc(api, packageName, "subs", extraParams);
                            }
                            if (responseCode == 0) {
                                highestLevelSupportedForSubs = api;
                                zze.zzk("BillingClient", "highestLevelSupportedForSubs: " + api);
                                break;
                            }
                        }
                        taskHolder.client.subscriptionsSupported = highestLevelSupportedForSubs >= expVersion;
                        if (highestLevelSupportedForSubs >= 3) {
                            // Subscriptions need API level 3 or newer.
                            reason = 1;
                        } else {
                            zze.zzk("BillingClient", "In-app billing API does not support subscription on this device.");
                            reason = 9;
                        }
                        // This loop overwrites responseCode, so afterwards it holds only the last
                        // in-app answer: 0 if some level was accepted, otherwise the answer for
                        // level 3.
                        for (int api = apiVersion; api >= expVersion; api--) {
                            if (extraParams == null) {
                                responseCode = localBillingService.zzy(api, packageName, "inapp");
                            } else {
                                responseCode = localBillingService.zzc(api, packageName, "inapp", extraParams);
                            }
                            if (responseCode == 0) {
                                // inAppApiLevel is assigned only when a level is accepted;
                                // otherwise it keeps whatever value it already had.
                                taskHolder.client.inAppApiLevel = api;
                                zze.zzk("BillingClient", "mHighestLevelSupportedForInApp: " + api);
                                break;
                            }
                        }

                        final int mHighestLevelSupportedForInApp = taskHolder.client.inAppApiLevel;
                        // Each flag is true when the in-app level reaches its threshold; with
                        // level 17, supportsApi17 down to supportsApi6 are true and supportsApi19,
                        // 20 and 21 are false.
                        taskHolder.client.supportsApi21 = mHighestLevelSupportedForInApp >= 21;
                        taskHolder.client.supportsApi20 = mHighestLevelSupportedForInApp >= 20;
                        taskHolder.client.supportsApi19 = mHighestLevelSupportedForInApp >= 19;
                        taskHolder.client.supportsApi17 = mHighestLevelSupportedForInApp >= 17;
                        taskHolder.client.supportsApi16 = mHighestLevelSupportedForInApp >= 16;
                        taskHolder.client.supportsApi15 = mHighestLevelSupportedForInApp >= 15;
                        taskHolder.client.supportsApi14 = mHighestLevelSupportedForInApp >= 14;
                        taskHolder.client.supportsApi9 = mHighestLevelSupportedForInApp >= 9;
                        taskHolder.client.supportsApi6 = mHighestLevelSupportedForInApp >= 6;

                        // This check runs after the subscription one, so reason 36 replaces 1 or 9
                        // when in-app support is below level 3.
                        if (mHighestLevelSupportedForInApp < expVersion) {
                            zze.zzl("BillingClient", "In-app billing API version 3 is not supported on this device.");
                            reason = 36;
                        }

                        if (responseCode == 0) {
                            DeleteUntypedTask updateCallback;
                            synchronized(taskHolder.client.lock) {
                                // The lock was released during the probes, so the state is checked
                                // again; if it turned 3 meanwhile, nothing is completed.
                                if (taskHolder.client.connectionState == 3) {
                                    return null;
                                }
                                // wasConnecting records whether the client was in state 1 when
                                // this job started, and it picks the logging path below.
                                wasConnecting = currentBillingServiceState == 1;
                                taskHolder.client.setConnectionState(2);
                                if (taskHolder.client.stateListener != null) {
                                    // The listener is read under the lock but called after the
                                    // lock is released, so onSetupFinished never runs while
                                    // client.lock is held.
                                    updateCallback = taskHolder.client.stateListener;
                                } else {
                                    updateCallback = null;
                                }
                            }
                            if (updateCallback != null) {
                                updateCallback.onSetupFinished(taskHolder.client.supportsApi21);
                            }
                        } else {
                            wasConnecting = currentBillingServiceState == 1;
                            taskHolder.client.setConnectionState(0);
                        }
                        message = null;
                    } catch (Exception e) {
                        wasConnecting = currentBillingServiceState == 1;
                        final String logMessage = "Exception while checking if billing is supported; try to reconnect";
                        zze.zzm("BillingClient", logMessage, e);
                        // DeadObjectException is a RemoteException, so it must be tested first to
                        // get 101 instead of 100; only the catch-all reason 42 carries a described
                        // message.
                        if (e instanceof DeadObjectException) {
                            reason = 101;
                        } else if (e instanceof RemoteException) {
                            reason = 100;
                        } else if (e instanceof SecurityException) {
                            reason = 102;
                        } else {
                            reason = 42;
                        }
                        message = reason == 42 ? AccountDeleteError.describe(e) : null;
                        taskHolder.client.setConnectionState(0);
                        responseCode = 6;
                    }

                    // Logging errors are caught, so complete(OK) always runs once the success
                    // branch is taken.
                    if (responseCode == 0) {
                        try {
                            // Starting from state 1 logs a success event; otherwise a billing
                            // result with response code 0 is built and sent to the logger.
                            if (wasConnecting) {
                                try {
                                    taskHolder.client.logEvent(AccountDeleteError.successEvent(6));
                                } catch (Throwable t) {
                                    zze.zzm("BillingClient", "Unable to log.", t);
                                }
                            } else {
                                TaggedHolder loggingClient = taskHolder.client.logger;
                                zzlo builder = zzlq.zzc();
                                zzke debugMessageBuilder = zzki.zzc();
                                debugMessageBuilder.zzn(0);
                                builder.zza(debugMessageBuilder);
                                loggingClient.logBillingResult((zzlq) builder.zzf());
                            }
                        } catch (Throwable t) {
                            zze.zzm("BillingClient", "Unable to log.", t);
                        }
                        taskHolder.complete(AccountDeleteSuccess.OK);
                    } else {
                        // The failure result is always BILLING_UNAVAILABLE; reason and any message
                        // go only into the log entry, and logging errors are caught so complete
                        // still runs.
                        EncryptContinuation setupCause = AccountDeleteSuccess.BILLING_UNAVAILABLE;
                        try {
                            if (wasConnecting) {
                                taskHolder.client.logFailureWithMessage(reason, 6, setupCause, message);
                            } else {
                                zzke message2 = zzki.zzc();
                                message2.zzn(setupCause.responseCode);
                                message2.zzm(setupCause.debugMessage);
                                message2.zzo(reason);
                                // A message exists only for reason 42, so other failures log
                                // without one.
                                if (message != null) {
                                    message2.zza(message);
                                }
                                TaggedHolder loggingClient = taskHolder.client.logger;
                                zzlo builder = zzlq.zzc();
                                builder.zzm((zzki) message2.zzf());
                                loggingClient.logBillingResult((zzlq) builder.zzf());
                            }
                        } catch (Throwable t) {
                            zze.zzm("BillingClient", "Unable to log.", t);
                        }
                        taskHolder.complete(AccountDeleteSuccess.BILLING_UNAVAILABLE);
                    }
                    return null;
                }
            default:
                {
                    // Locks on the journal itself, so trimming and rebuilding don't interleave
                    // with other code synchronized on it; a null writer means nothing is done.
                    synchronized((DisconnectContinuation) taskObj) {
                        final DisconnectContinuation journal = (DisconnectContinuation) taskObj;
                        if (journal.writer != null) {
                            journal.trim();
                            if (journal.needsRebuild()) {
                                journal.rebuild();
                                // redundantCount restarts from 0 once a rebuild has run.
                                journal.redundantCount = 0;
                            }
                        }
                    }
                    return null;
                }
        }
    }

}
