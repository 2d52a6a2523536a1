/*
 * Process-wide registry that ties subscriptions to activities. subscribe stores each record by key
 * and in the StopCallback attached to its activity, creating that callback on first use, and
 * unsubscribe removes the record from both places. Every method takes lock first and the
 * callback's list second.
 */
package app.storage;

import android.app.Activity;

import androidx.room.f0_2;

import com.google.android.gms.common.api.internal.LifecycleActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class SubscriptionManager {
    public static final SubscriptionManager INSTANCE = new SubscriptionManager();

    public final HashMap subscriptionsByKey = new HashMap();
    public final Object lock = new Object();

    public final void unsubscribe(Object obj) {
        synchronized (this.lock) {
            // Only the records are removed here and the unsubscriber does not run;
            // StopCallback.onStop runs it before calling this method. An unknown key does nothing.
            Subscription2 subscription2 = (Subscription2) this.subscriptionsByKey.remove(obj);
            if (subscription2 != null) {
                LifecycleFragment fragment = LifecycleCallback.getFragment(new LifecycleActivity(subscription2.activity));
                StopCallback stopCallback = (StopCallback) fragment.getCallbackOrNull("StorageOnStopCallback", StopCallback.class);
                if (stopCallback == null) {
                    stopCallback = new StopCallback(fragment);
                }
                Object obj2 = stopCallback.subscriptions;
                synchronized (obj2) {
                    ((ArrayList) obj2).remove(subscription2);
                }
            }
        }
    }

    public final void subscribe(Activity activity, f0_2 unsubscriber, Object obj) {
        synchronized (this.lock) {
            Subscription2 subscription2 = new Subscription2(activity, unsubscriber, obj);
            LifecycleFragment fragment = LifecycleCallback.getFragment(new LifecycleActivity(activity));
            StopCallback stopCallback = (StopCallback) fragment.getCallbackOrNull("StorageOnStopCallback", StopCallback.class);
            // Reuses the activity's existing callback, so each activity keeps a single list.
            if (stopCallback == null) {
                stopCallback = new StopCallback(fragment);
            }
            Object obj2 = stopCallback.subscriptions;
            synchronized (obj2) {
                ((ArrayList) obj2).add(subscription2);
            }
            // Subscribing again with an equal key replaces the map entry, but the earlier record
            // stays in its callback list until the activity stops.
            this.subscriptionsByKey.put(obj, subscription2);
        }
    }
}
