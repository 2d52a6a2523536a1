/*
 * One Task completion listener whose behavior is chosen by kind. Kinds 0 and 1 treat target as an
 * EncryptContinuation and send an event built from the task's outcome through its eventLogger. Any
 * other kind treats target as a TaskContinuation and resumes it with the task's result, its
 * failure or a cancellation. The type of target must match kind, or the cast throws
 * ClassCastException.
 */
package app.model;

import app.coroutines.TaskContinuation;
import app.result.ResultBox;
import app.result.ResultKt;

import com.google.android.gms.internal.mlkit_common.zzlm;
import com.google.android.gms.internal.mlkit_common.zzmh;
import com.google.android.gms.internal.mlkit_common.zzmv;
import com.google.android.gms.internal.mlkit_common.zzmw;
import com.google.android.gms.internal.mlkit_common.zzne;
import com.google.android.gms.internal.mlkit_common.zzry;
import com.google.android.gms.internal.mlkit_common.zzsk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskResultListener implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public TaskResultListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // Logs the outcome of deleting a custom remote model
                EncryptContinuation encryptContinuation = (EncryptContinuation) target;
                // getClass here only forces a NullPointerException when target is null, before any
                // event is built.
                encryptContinuation.getClass();
                boolean isSuccessful = task.isSuccessful();
                zzmw event = new zzmw();
                zzlm deleteDetails = new zzlm();
                deleteDetails.zzb(zzne.CUSTOM);
                deleteDetails.zza(isSuccessful);
                event.zze(deleteDetails.zzc());
                zzry logEvent = zzsk.zzf(event);
                encryptContinuation.eventLogger.zzd(logEvent, zzmv.REMOTE_MODEL_DELETE_ON_DEVICE);
                return;
            }
            case 1: {
                // Logs whether a custom remote model is downloaded
                EncryptContinuation encryptContinuation = (EncryptContinuation) target;
                // getResult throws if the task failed, so a failed task is logged as not downloaded.
                Boolean bool = task.isSuccessful() ? (Boolean) task.getResult() : Boolean.FALSE;
                // This is the same null check for the result: a successful task with a null
                // Boolean result throws NullPointerException here.
                bool.getClass();
                zzmw event = new zzmw();
                zzmh downloadDetails = new zzmh();
                downloadDetails.zzb(zzne.CUSTOM);
                downloadDetails.zza(bool);
                event.zzg(downloadDetails.zzc());
                zzry logEvent = zzsk.zzf(event);
                encryptContinuation.eventLogger.zzd(logEvent, zzmv.REMOTE_MODEL_IS_DOWNLOADED);
                return;
            }
            default: {
                Exception exception = task.getException();
                TaskContinuation continuation = (TaskContinuation) target;
                // The exception is checked before cancellation, so a failed task resumes with a
                // failure created from that exception.
                if (exception != null) {
                    ResultBox.ResultBoxCompanion companion = ResultBox.Companion;
                    continuation.resumeWith(ResultBox.constructor_impl(ResultKt.createFailure(exception)));
                    return;
                }
                if (task.isCanceled()) {
                    // A canceled task that has no exception cancels the continuation with no
                    // cause.
                    continuation.cancel(null);
                    return;
                }
                ResultBox.ResultBoxCompanion result = ResultBox.Companion;
                // Otherwise the task succeeded, and its result, even null, resumes the
                // continuation.
                continuation.resumeWith(ResultBox.constructor_impl(task.getResult()));
                return;
            }
        }
    }
}
