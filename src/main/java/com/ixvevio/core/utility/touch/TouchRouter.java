/*
 * Runs one MotionEvent through a modifier. The event is put into the shared TouchState, and the
 * given dispatch action is called with the modifier as the primary target and no further
 * listeners; the handled flag is then returned. The two TouchDispatchAction instances built here
 * supply the touch path and the generic motion path.
 */
package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

import common.DispatchAction;
import app.drawable2.RangeUtil;

import com.ixvevio.charting.modifiers.IModifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TouchRouter {
    public final TouchDispatchAction genericMotionDispatch;
    public final TouchState state;
    public final TouchDispatchAction touchDispatch;
    private final List<TouchListener> listeners = new ArrayList();

    public TouchRouter(TouchTarget touchTarget, IModifier iModifier) {
        this.touchDispatch = new TouchDispatchAction(this, 0);
        this.genericMotionDispatch = new TouchDispatchAction(this, 1);
        this.state = new TouchState(touchTarget, iModifier);
    }

    public final boolean handleEvent(MotionEvent motionEvent, DispatchAction dispatchAction) {
        TouchState touchState = this.state;
        try {
            touchState.event = motionEvent;
            IModifier iModifier = touchState.modifier;
            // a non-null result from the type check means the modifier cannot be dispatched
            if (RangeUtil.checkType(ModifierTouchListener.class, iModifier) != null) {
                throw new ClassCastException();
            }
            dispatchAction.dispatch(iModifier, Collections.emptyList());
            // handled is read before the finally block clears the state, so the caller gets the
            // result, and the state is reset even when dispatch throws.
            return touchState.handled;
        } finally {
            touchState.clear();
        }
    }
}
