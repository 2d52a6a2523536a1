/*
 * Activity lifecycle callback that runs and then forgets every subscription registered for its
 * activity through SubscriptionManager when the activity stops.
 */
package app.storage;

import android.util.Log;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class StopCallback extends LifecycleCallback {

    public final ArrayList subscriptions;

    public StopCallback(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
        this.subscriptions = new ArrayList();
        // Registers under the same key that SubscriptionManager looks up, so later lookups for
        // this activity find this instance.
        mLifecycleFragment.addCallback("StorageOnStopCallback", this);
    }

    @Override // com.google.android.gms.common.api.internal.LifecycleCallback
    public final void onStop() {
        ArrayList arrayList;
        synchronized (this.subscriptions) {
            // The list is copied and cleared under the lock, and the unsubscribers run outside it,
            // so they may call back into code that locks this list.
            arrayList = new ArrayList(this.subscriptions);
            this.subscriptions.clear();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Subscription2 subscription2 = (Subscription2) it.next();
            if (subscription2 != null) {
                Log.d("StorageOnStopCallback", "removing subscription from activity.");
                subscription2.unsubscriber.run();
                SubscriptionManager.INSTANCE.unsubscribe(subscription2.key);
            }
        }
    }
}
