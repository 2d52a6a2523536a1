/*
 * Record of one activity-scoped subscription: the activity, the action that cancels it, and its
 * key.
 */
package app.storage;

import android.app.Activity;

import androidx.room.f0_2;

public final class Subscription2 {
    public final Activity activity;

    public final f0_2 unsubscriber;
    public final Object key;

    public Subscription2(Activity activity, f0_2 unsubscriber, Object obj) {
        this.activity = activity;
        this.unsubscriber = unsubscriber;
        this.key = obj;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof Subscription2)) {
            return false;
        }
        Subscription2 subscription2 = (Subscription2) obj;
        return subscription2.key.equals(this.key) && subscription2.unsubscriber == this.unsubscriber && subscription2.activity == this.activity;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.key.hashCode();
    }
}
