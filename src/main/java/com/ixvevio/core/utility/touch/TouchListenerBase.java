/*
 * Base listener that supplies getName and leaves the flags and the event callbacks to subclasses.
 */
package com.ixvevio.core.utility.touch;

public abstract class TouchListenerBase implements TouchListener {
    /**
     * getClass runs on the concrete instance, so the tag is the subclass's simple name, not this
     * class's.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override // com.ixvevio.core.utility.touch.TouchListener
    public final String getName() {
        return this.TAG;
    }

    @Override // com.ixvevio.core.utility.touch.TouchListener
    public abstract boolean getIsEnabled();

    @Override // com.ixvevio.core.utility.touch.TouchListener
    public abstract boolean getReceiveHandledEvents();

    @Override // com.ixvevio.core.utility.touch.TouchListener
    public abstract void onGenericMotion(TouchState touchState);

    @Override // com.ixvevio.core.utility.touch.TouchListener
    public abstract void onTouch(TouchState touchState);
}
