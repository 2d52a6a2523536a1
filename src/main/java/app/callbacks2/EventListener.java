/*
 * Callback contract that receives a single ListenerEvent through onEvent.
 */
package app.callbacks2;

import app.events.ListenerEvent;

public interface EventListener {
    void onEvent(ListenerEvent event);
}
