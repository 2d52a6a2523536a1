/*
 * Touch receiver contract: enable and handled-event flags, a name, and two event callbacks.
 */
package com.ixvevio.core.utility.touch;

public interface TouchListener {
    boolean getIsEnabled();

    String getName();

    boolean getReceiveHandledEvents();

    void onGenericMotion(TouchState touchState);

    void onTouch(TouchState touchState);
}
