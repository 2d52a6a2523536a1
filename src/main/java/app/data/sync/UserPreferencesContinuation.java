/*
 * Resumes one suspended SyncService.syncUserPreferences call by keeping the delivered value in
 * result, setting the sign bit of stateFlags and calling syncUserPreferences with null as its
 * first argument and this object as continuation.
 */
package app.data.sync;

import app.data.serializers.AppPreferences;

import com.jalrezo.masterapp.data.model.remote.UserPreferences;

// Suspended state of SyncService.syncUserPreferences.
public final class UserPreferencesContinuation extends continuations.ContinuationImpl {
    /**
     * Final, so every resume goes back to the service given at construction.
     */
    public final SyncService repository;
    public int stateFlags;
    public UserPreferences preferences;
    public coroutines.Continuation2 continuation;
    public Object candidate;
    public SyncService owner;
    public Object result;
    public Object step;
    public AppPreferences value;
    public Object current;

    public UserPreferencesContinuation(SyncService repository, continuations.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return repository.syncUserPreferences(null, this);
    }
}
