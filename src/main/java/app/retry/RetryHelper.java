package app.retry;

import app.tasks.DeleteContinuation;

import app.multi.BlacklistContinuation;
import app.net.download.DownloadMetadata;

public final class RetryHelper {
    private RetryHelper() {
    }

    // Runs the operation and repeats it with the input returned by the policy until the policy returns null or the attempts run out.
    public static <TInput, TResult, TException extends Throwable> TResult retry(int i, TInput tinput, Operation operation, RetryPolicy retryPolicy) {
        // With fewer than one attempt, the operation still runs once and the policy is never
        // consulted.
        if (i < 1) {
            return (TResult) ((BlacklistContinuation) operation).execute(tinput);
        }
        DownloadMetadata downloadMetadata2;
        do {
            downloadMetadata2 = ((BlacklistContinuation) operation).execute(tinput);
            // The policy's return value becomes the input for the next attempt.
            tinput = (TInput) ((DeleteContinuation) retryPolicy).shouldRetry(tinput, downloadMetadata2);
            if (tinput == null) {
                return (TResult) downloadMetadata2;
            }
            // One attempt is used per run, so i = 3 gives at most three runs.
            i--;
        } while (i >= 1);
        return (TResult) downloadMetadata2;
    }
}
