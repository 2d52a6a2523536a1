/*
 * Runnable that stores an integer kind and two operands and, when run, performs the job that kind
 * selects: running a task and then signalling its g0_2, removing listeners or callbacks, sharing a
 * file Uri through a chooser, forcing a report upload, updating camera session state, releasing
 * surfaces, reacting to a Firestore user change, updating local-store references and tokens,
 * logging stream headers and closes, or unregistering network monitors. Operands are cast from b_4
 * and c to the types each case expects, so a kind paired with the wrong operands fails with
 * ClassCastException. The two-argument constructor always builds kind 5.
 */
package androidx.room;

import activity.BackCallback;
import activity.BackDispatcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.Surface;

import assertions.Assert;
import auth.User;
import camerasession.Camera;
import camerasession.CameraControl;
import camerasession.CameraRequest;
import camerasession.CaptureResultListener;
import camerasession.RepeatingSession;
import camerasession.ResultListenerSet;
import capture.CallbackSet;
import collection.SortedKeySet;
import datatransport.Transport;
import datatransport.TransportContext;
import datatransport.TransportRuntime;
import errors.ErrorCode;
import events.Priority;
import executors.CameraExecutors;
import futures.Futures;
import helpers.ContextHelper;
import iterators.WrappedIterator;
import lifecycle.LifecycleRegistry;
import listeners.ListenerTarget;
import local.LocalStore;
import local.LocalStoreTask;
import local.LocalViewChanges;
import local.Persistence;
import local.QueryPurpose;
import local.ReferenceSet;
import local.TargetData;
import logging.Logger;
import mutation.Mutation;
import mutation.MutationBatch;
import network.ConnectivityCallback;
import preview.PreviewController;
import preview.PreviewRequest;
import preview.PreviewTarget;
import receivers.NetworkReceiver;
import registry.StateHolder;
import remote.AbstractStream;
import remote.HeaderPolicy;
import remote.StreamEvent;
import remote.StreamRunner;
import remote.StreamState;
import reports.ReportQueue;
import rpc.AsciiKey;
import rpc.AsciiMarshaller;
import rpc.Metadata;
import rpc.MetadataKey;
import rpc.Status;
import streams.StreamCallback;
import sync.FirestoreClient;
import sync.SyncEngine;
import sync.Target;
import tasks.UpdateResolver;
import transport.NetworkMonitor;
import usecase.CallbackConsumer;
import usecase.CaptureCallback;
import usecase.SessionError;
import usecase.SessionErrorListener;
import usecase.SurfaceHandle;
import usecase.UseCaseAttachInfo;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

/** Runnable whose task is chosen by the kind stored in {@code a}. */
public final class f0_2 implements Runnable {
    public final int a;
    public final Object b_4;
    public final Object c;

    public f0_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b_4 = first;
        this.c = second;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0: {
                Runnable task = (Runnable) this.b_4;
                g0_2 executor = (g0_2) this.c;
                // The task runs first and executor.a() is called in finally, so the g0_2 is
                // signalled even when the task throws.
                try {
                    task.run();
                } finally {
                    executor.a();
                }
                return;
            }
            case 1:
                // Registers the back callback with the dispatcher's back-invoker observer.
                BackDispatcher._access$addObserverForBackInvoker((BackDispatcher) this.b_4, (BackCallback) this.c);
                return;
            case 2: {
                Intent intent = new Intent();
                // Builds an ACTION_SEND intent that carries the Uri in EXTRA_STREAM with a
                // wildcard MIME type; the host then shows it through a chooser titled with the
                // save-file string.
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", (Uri) this.c);
                intent.setType("*/*");
                int titleRes = com.jalrezo.masterapp.R.string.project_detail_all_save_file;
                androidx.fragment.app.N_2 host = (androidx.fragment.app.N_2) this.b_4;
                host.startActivity(Intent.createChooser(intent, host.getString(titleRes)));
                return;
            }
            case 3: {
                com.google.firebase.crashlytics.internal.metadata.o_2 metadataTask = (com.google.firebase.crashlytics.internal.metadata.o_2) this.b_4;
                metadataTask.a.i(metadataTask.c, (List) this.c);
                return;
            }
            case 4: {
                StateHolder holder = (StateHolder) this.b_4;
                Object listener = this.c;
                holder.getClass();
                // A null listener fails here, before the lock is taken; the listener is then
                // removed from the map, the queue and the lifecycle registry under the owner's
                // lock, so other code holding that lock never sees it half removed.
                Preconditions.checkNotNull(listener);
                synchronized (((com.google.firebase.storage.c_2) holder.owner).a) {
                    ((HashMap) holder.listeners).remove(listener);
                    ((ConcurrentLinkedQueue) holder.queue).remove(listener);
                    LifecycleRegistry.INSTANCE.remove(listener);
                    return;
                }
            }
            case 5: {
                Runnable task = (Runnable) this.b_4;
                g0_2 executor = (g0_2) this.c;
                // getClass() forces a NullPointerException now if the executor is null, before the
                // task runs.
                executor.getClass();
                try {
                    task.run();
                } finally {
                    executor.a();
                }
                return;
            }
            case 6: {
                ReportQueue queue = (ReportQueue) this.b_4;
                queue.getClass();
                try {
                    Transport reportTransport = queue.transport;
                    // The transport context is re-prioritised to HIGHEST before the upload is
                    // requested.
                    Priority priority = Priority.HIGHEST;
                    TransportContext transportContext = reportTransport.context.withPriority(priority);
                    TransportRuntime.getInstance().uploader.upload(transportContext, 1);
                } catch (Exception e) {
                }
                ((CountDownLatch) this.c).countDown();
                return;
            }
            case 7: {
                CameraControl control = (CameraControl) this.b_4;
                // The id returned by updateSessionConfig is handed to UpdateResolver, and its
                // future is propagated into the completer in c on a direct executor.
                long updateId = control.updateSessionConfig();
                Futures.propagate(true, ContextHelper.toFuture(new UpdateResolver(control, updateId)), (androidx.concurrent.futures.k_2) this.c, CameraExecutors.directExecutor());
                return;
            }
            case 8: {
                CallbackSet callbackSet = ((CameraControl) this.b_4).captureCallbacks;
                HashSet callbacks = (HashSet) callbackSet.callbacks;
                CaptureCallback callback = (CaptureCallback) this.c;
                // The callback is removed both from the set and from its executor map, keeping the
                // two in step.
                callbacks.remove(callback);
                ((ArrayMap) callbackSet.callbackExecutors).remove(callback);
                return;
            }
            case 9: {
                ResultListenerSet listenerSet = (ResultListenerSet) this.b_4;
                HashSet set = new HashSet<>();
                HashSet listeners = (HashSet) listenerSet.listeners;
                // Listeners whose onCaptureResult returns true are gathered and removed after the
                // loop, because removing them inside the for-each would break the iteration; with
                // three listeners of which one returns true, two remain.
                for (CaptureResultListener listener : (HashSet<CaptureResultListener>) listeners) {
                    if (listener.onCaptureResult((TotalCaptureResult) this.c)) {
                        set.add(listener);
                    }
                }
                if (!set.isEmpty()) {
                    listeners.removeAll(set);
                }
                return;
            }
            case 10: {
                Camera camera = (Camera) this.b_4;
                camera.getClass();
                String useCaseId = (String) this.c;
                camera.debugLog("Use case " + useCaseId + " INACTIVE", null);
                LinkedHashMap attachInfo = (LinkedHashMap) camera.attachState.attachInfo;
                // An unknown id is only logged. A known one is marked inactive and dropped from
                // the map only when it is also detached, so an attached use case keeps its entry.
                // The capture session is updated in every case.
                if (attachInfo.containsKey(useCaseId)) {
                    UseCaseAttachInfo info = (UseCaseAttachInfo) attachInfo.get(useCaseId);
                    info.active = false;
                    if (!info.attached) {
                        attachInfo.remove(useCaseId);
                    }
                }
                camera.updateCaptureSession();
                return;
            }
            case 11: {
                SessionError error = (SessionError) this.c;
                ((SessionErrorListener) this.b_4).onError(error);
                return;
            }
            case 12:
                ((Surface) this.b_4).release();
                ((SurfaceTexture) this.c).release();
                return;
            case 13: {
                Camera camera = (Camera) this.b_4;
                RepeatingSession session = camera.repeatingSession;
                androidx.concurrent.futures.k_2 completer = (androidx.concurrent.futures.k_2) this.c;
                // Without a repeating session the completer gets false; otherwise it gets whether
                // that session's id is attached.
                if (session == null) {
                    completer.a(Boolean.FALSE);
                } else {
                    String id = Camera.idOf(session);
                    completer.a(camera.attachState.isUseCaseAttached(id));
                }
                return;
            }
            case 14:
                ((CameraControl) this.b_4).submit((CameraRequest) this.c);
                return;
            case 15: {
                FirestoreClient client = (FirestoreClient) this.b_4;
                // Fails fast when the sync engine has not been created yet.
                Assert.hardAssert(client.syncEngine != null, "SyncEngine not yet initialized");
                Object[] args = new Object[1];
                User user = (User) this.c;
                args[0] = user.uid;
                Logger.log(1, "FirestoreClient", "Credential changed. Current user: %s", args);
                SyncEngine syncEngine = client.syncEngine;
                // The new user is stored whatever the comparison gives; the cleanup below runs
                // only when the user actually changed.
                boolean equals = syncEngine.currentUser.equals(user);
                syncEngine.currentUser = user;
                if (!equals) {
                    HashMap pendingTasks = syncEngine.pendingWriteTasks;
                    Iterator iterator = pendingTasks.entrySet().iterator();
                    while (iterator.hasNext()) {
                        // Every pending waitForPendingWrites task is failed with CANCELLED and the
                        // map is then cleared, so no task is left waiting.
                        for (TaskCompletionSource source : (List<TaskCompletionSource>) ((Map.Entry) iterator.next())
                                .getValue()) {
                            ErrorCode code = ErrorCode.CANCELLED;
                            source.setException(new FirebaseFirestoreException("'waitForPendingWrites' task is cancelled due to User change.",
                                    code));
                        }
                    }
                    pendingTasks.clear();
                    LocalStore localStore = syncEngine.localStore;
                    // The batch list taken before switchUser and the one taken after the index
                    // manager and mutation queue start tasks are both scanned, so documents
                    // touched by either list are recomputed.
                    List oldBatches = localStore.mutationState.listAll();
                    localStore.switchUser(user);
                    LocalStoreTask startIndexManager = new LocalStoreTask(localStore, 0);
                    Persistence persistence = localStore.persistence;
                    persistence.runTask("Start IndexManager", startIndexManager);
                    persistence.runTask("Start MutationQueue", new LocalStoreTask(localStore, 1));
                    List newBatches = localStore.mutationState.listAll();
                    // insert returns a new set, so changedKeys is reassigned on each call; old
                    // batches on keys A and B and new ones on B and C give {A, B, C}, with B held
                    // once.
                    SortedKeySet changedKeys = com.google.firebase.firestore.model.h.c;
                    // Collects the keys touched by the batches of both the old and the new user
                    for (Iterator batchLists = Arrays.asList(new List[]{oldBatches, newBatches}).iterator(); batchLists.hasNext();) {
                        List batches = (List) batchLists.next();
                        Iterator batchIterator = batches.iterator();
                        while (batchIterator.hasNext()) {
                            for (Mutation mutation : (ArrayList<Mutation>) ((MutationBatch) batchIterator.next()).mutations) {
                                changedKeys = changedKeys.insert(mutation.key);
                            }
                        }
                    }
                    syncEngine.applyChanges(localStore.documentView.getDocuments(changedKeys), null);
                }
                // The remote store is told of the credential change whether or not the user
                // differed.
                syncEngine.remoteStore.handleCredentialChange();
                return;
            }
            case 16: {
                StateHolder state = ((LocalStore) this.b_4).mutationState;
                com.google.protobuf.l_2 token = (com.google.protobuf.l_2) this.c;
                state.getClass();
                // The getClass() calls make a null state or token fail fast, before the token is
                // stored and persisted.
                token.getClass();
                state.token = token;
                state.persist();
                return;
            }
            case 17: {
                LocalStore localStore = (LocalStore) this.b_4;
                for (LocalViewChanges changes : (ArrayList<LocalViewChanges>) this.c) {
                    int targetId = changes.targetId;
                    SortedKeySet added = changes.added;
                    ReferenceSet referenceSet = localStore.referenceSet;
                    // Keys newly in view are referenced under this target id; each removed key is
                    // first reported to the persistence reference delegate and then dropped from
                    // the set for that target.
                    referenceSet.addReferences(added, targetId);
                    SortedKeySet removed = changes.removed;
                    Iterator iterator = removed.iterator();
                    while (true) {
                        WrappedIterator keys = (WrappedIterator) iterator;
                        if (!keys.source.hasNext()) {
                            break;
                        }
                        com.google.firebase.firestore.model.h key = (com.google.firebase.firestore.model.h) keys.next();
                        localStore.persistence.referenceDelegate().removeReference(key);
                    }
                    referenceSet.removeReferences(removed, targetId);
                    // Only changes not served from cache record a limbo-free version, and an
                    // unknown target id fails the assert.
                    if (!changes.fromCache) {
                        SparseArray targetDataById = localStore.targetData;
                        TargetData oldData = (TargetData) targetDataById.get(targetId);
                        Assert.hardAssert(oldData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        com.google.firebase.firestore.model.n_2 snapshotVersion = oldData.snapshotVersion;
                        long sequenceNumber = oldData.sequenceNumber;
                        QueryPurpose purpose = oldData.purpose;
                        Target target = oldData.target;
                        int dataTargetId = oldData.targetId;
                        com.google.protobuf.l_2 resumeToken = oldData.resumeToken;
                        Integer expectedCount = oldData.expectedCount;
                        // The copy keeps every field of the old data but passes snapshotVersion in
                        // both version slots; it is written to the target cache only when
                        // shouldPersist approves the change.
                        TargetData newData = new TargetData(target, dataTargetId, sequenceNumber, purpose, snapshotVersion, snapshotVersion, resumeToken, expectedCount);
                        targetDataById.put(targetId, newData);
                        if (LocalStore.shouldPersist(oldData, newData, null)) {
                            localStore.targetCache.updateTargetData(newData);
                        }
                    }
                }
                return;
            }
            case 18: {
                ListenerTarget target = (ListenerTarget) this.b_4;
                // A null target fails here, before the consumer receives it.
                target.getClass();
                ((CallbackConsumer) this.c).accept(target);
                return;
            }
            case 19: {
                ((SurfaceHandle) this.b_4).release();
                SurfaceHandle other = (SurfaceHandle) this.c;
                if (other != null) {
                    other.release();
                }
                return;
            }
            case 20: {
                PreviewTarget target = (PreviewTarget) this.b_4;
                target.getClass();
                ((CallbackConsumer) this.c).accept(target);
                return;
            }
            case 21:
                ((PreviewController) this.b_4).handle((PreviewRequest) this.c);
                return;
            case 22: {
                StreamCallback callback = (StreamCallback) this.b_4;
                HashMap map = new HashMap<>();
                Metadata headers = (Metadata) this.c;
                Set set;
                // Header names are collected into an unmodifiable set; with no headers the set is
                // empty and nothing is logged. Each name is built from its bytes with a zero high
                // byte, one char per byte.
                if (headers.size == 0) {
                    set = Collections.emptySet();
                } else {
                    int size = headers.size;
                    HashSet names = new HashSet<>(size);
                    for (int i = 0; i < headers.size; i++) {
                        byte[] nameBytes = headers.name(i);
                        names.add(new String(nameBytes, 0));
                    }
                    set = Collections.unmodifiableSet(names);
                }
                for (String s : (Set<String>) set) {
                    // Names are lowercased with the English locale before the LOGGED_HEADERS
                    // check, so a name such as "X-Trace" is matched as "x-trace" whatever the
                    // device locale.
                    if (HeaderPolicy.LOGGED_HEADERS.contains(s.toLowerCase(Locale.ENGLISH))) {
                        AsciiMarshaller marshaller = Metadata.ASCII_MARSHALLER;
                        BitSet allowedChars = MetadataKey.ALLOWED_CHARS;
                        map.put(s, (String) headers.get(new AsciiKey(s, marshaller)));
                    }
                }
                // A line is logged only when at least one listed header is present; the stream's
                // identity hash is printed in hex to tell streams apart.
                if (!map.isEmpty()) {
                    Object[] args = new Object[2];
                    AbstractStream stream = (AbstractStream) callback.stream;
                    String simpleName = stream.getClass().getSimpleName();
                    args[0] = System.identityHashCode(stream);
                    args[1] = map;
                    Logger.log(1, simpleName, "(%x) Stream received headers: %s", args);
                }
                return;
            }
            case 23: {
                StreamCallback callback = (StreamCallback) this.b_4;
                Status status = (Status) this.c;
                // A clean close logs at level 1 and any other status at level 2 with the status;
                // either way the stream must already be started, and it is closed in the Error
                // state with that status.
                boolean ok = status.isOk();
                AbstractStream stream = (AbstractStream) callback.stream;
                if (ok) {
                    Logger.log(1, stream.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(stream));
                } else {
                    Logger.log(2, stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.",
                            System.identityHashCode(stream), status);
                }
                Assert.hardAssert(stream.isStarted(), "Can't handle server close on non-started stream!");
                stream.close(StreamState.Error, status);
                return;
            }
            // Unregisters the callback from the monitor's ConnectivityManager; the next kind does
            // the same for a broadcast receiver on the monitor's Context.
            case 24:
                ((ConnectivityManager) ((NetworkMonitor) this.b_4).connectivityManager).unregisterNetworkCallback((ConnectivityCallback) this.c);
                return;
            case 25:
                ((Context) ((NetworkMonitor) this.b_4).context).unregisterReceiver((NetworkReceiver) this.c);
                return;
            default:
                // Any kind not matched above dispatches the event to the stream runner.
                StreamRunner.dispatch((StreamRunner) this.b_4, (StreamEvent) this.c);
                return;
        }
    }

    /**
     * Always builds kind 5, storing the executor in c and the task in b_4, so run() executes the
     * task and then signals the executor.
     */
    public f0_2(g0_2 executor, Runnable task) {
        this.a = 5;
        this.c = executor;
        this.b_4 = task;
    }
}
