/*
 * Immutable pairing of a subscription token, the callback to invoke and the message class it was
 * registered for; the callback is passed through checkNotNull on construction.
 */
package com.ixvevio.core.utility.messaging;

import common.Callback;
import app.drawable2.RangeUtil;

public final class Subscription2 {
    public final Callback action;
    public final Class messageType;
    public final SubscriptionToken token;

    public Subscription2(SubscriptionToken token, Callback action, Class messageType) {
        RangeUtil.checkNotNull(action, "deliveryAction");
        this.token = token;
        this.action = action;
        this.messageType = messageType;
    }
}
