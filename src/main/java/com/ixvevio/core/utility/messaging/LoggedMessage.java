/*
 * Base for messages that pass their sender straight to Message.
 */
package com.ixvevio.core.utility.messaging;

public abstract class LoggedMessage extends Message {
    protected static final String TAG = "LoggedMessage";

    public LoggedMessage(Object obj) {
        super(obj);
    }
}
