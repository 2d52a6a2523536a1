/*
 * Routes messages to callbacks by exact message class. subscribe stores a Subscription2 in the
 * list for its class and returns a token that remembers this bus weakly, along with the class.
 * publish looks up the list for the published object's own class and invokes each callback.
 * unsubscribe uses the token's class to find and remove that token's entries. All three methods
 * work under one shared lock.
 */
package com.ixvevio.core.utility.messaging;

import common.Callback;
import app.drawable2.RangeUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MessageBus {
    public final Object lock = new Object();
    /**
     * Maps each message class to its list of Subscription2 entries; a list is created on the first
     * subscribe for its class and is kept even when it empties.
     */
    public final HashMap subscriptions = new HashMap();

    public final SubscriptionToken subscribe(Callback callback, Class cls) {
        RangeUtil.checkNotNull(callback, "deliveryAction");
        synchronized (this.lock) {
            List<Subscription2> list = (List) this.subscriptions.get(cls);
            if (list == null) {
                list = new ArrayList<>();
                this.subscriptions.put(cls, list);
            }
            SubscriptionToken subscriptionToken = new SubscriptionToken();
            // Classes that are not Message subtypes are rejected with IllegalArgumentException.
            if (!Message.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("messageType");
            }
            subscriptionToken.source = new WeakReference(this);
            subscriptionToken.bitmapData = cls;
            list.add(new Subscription2(subscriptionToken, callback, cls));
            return subscriptionToken;
        }
    }

    public final void publish(final Message message) {
        RangeUtil.checkNotNull(message, "message");
        synchronized (this.lock) {
            Class<?> cls = message.getClass();
            // Lookup uses the exact runtime class, so a subscriber to a superclass does not
            // receive messages of its subclasses.
            List<Subscription2> list = (List) this.subscriptions.get(cls);
            if (list == null) {
                return;
            }
            // Callbacks run while the lock is held; delivery iterates a copy of the list, so one
            // that subscribes to or unsubscribes from this same class during delivery does not
            // disturb the iteration.
            for (Subscription2 subscription2 : new ArrayList<>(list)) {
                Class<?> cls2 = message.getClass();
                final Class<?> cls3 = subscription2.messageType;
                if (cls3.isAssignableFrom(cls2)) {
                    subscription2.action.invoke(message);
                } else {
                    throw new IllegalArgumentException("Message is not the correct type");
                }
            }
        }
    }

    public final void unsubscribe(SubscriptionToken subscriptionToken) {
        RangeUtil.checkNotNull(subscriptionToken, "subscriptionToken");
        synchronized (this.lock) {
            Class<?> cls = (Class) subscriptionToken.bitmapData;
            List list = (List) this.subscriptions.get(cls);
            if (list == null) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            int size = list.size();
            // Matches are gathered first and removed afterwards, so the index loop never runs over
            // a shrinking list; matching is by token identity.
            for (int i = 0; i < size; i++) {
                Object obj = list.get(i);
                if (subscriptionToken == ((Subscription2) obj).token) {
                    arrayList.add(obj);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Subscription2 does not override equals, so remove drops exactly the entry
                // collected above.
                list.remove((Subscription2) it.next());
            }
        }
    }
}
