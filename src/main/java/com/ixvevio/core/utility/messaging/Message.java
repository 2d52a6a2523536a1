/*
 * Base message that keeps its sender only through a weak reference, so getSender returns null once
 * the sender has been garbage collected.
 */
package com.ixvevio.core.utility.messaging;

import app.drawable2.RangeUtil;

import java.lang.ref.WeakReference;

public abstract class Message {
    private final WeakReference sender;

    public Message(Object obj) {
        RangeUtil.checkNotNull(obj, "sender is null");
        this.sender = new WeakReference(obj);
    }

    public final Object getSender() {
        return this.sender.get();
    }
}
