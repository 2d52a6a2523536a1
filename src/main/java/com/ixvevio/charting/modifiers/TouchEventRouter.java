/*
 * Adapts one pair of TouchPointModifierBase handlers to DispatchAction: mode selects move, down or
 * up, and the second argument chooses the master or the slave handler.
 */
package com.ixvevio.charting.modifiers;

import dispatch.DispatchAction;

import android.graphics.PointF;

public final class TouchEventRouter extends Object implements DispatchAction {

    public final int mode;
    public final TouchPointModifierBase owner;

    public TouchEventRouter(TouchPointModifierBase owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void dispatch(Object point, Object isMasterHandled) {
        // Mode 0 is move and 1 is down; every other value, including the 2 passed by
        // TouchPointModifierBase, goes to the up handlers.
        switch (mode) {
            case 0: {
                PointF _point    = (PointF) point;
                // TouchPointModifierBase.processTouch passes its inside-surface result here, so
                // true selects the master handler.
                boolean _isMasterHandled = (boolean) isMasterHandled;
                if(_isMasterHandled)
                    owner.handleMasterTouchMoveEvent(_point);
                else
                    owner.handleSlaveTouchMoveEvent(_point);
                break;
            }
            case 1: {
                PointF _point    = (PointF) point;
                boolean _isMasterHandled = (boolean) isMasterHandled;
                if(_isMasterHandled)
                    owner.handleMasterTouchDownEvent(_point);
                else
                    owner.handleSlaveTouchDownEvent(_point);
                break;
            }
            default: {
                PointF _point    = (PointF) point;
                boolean _isMasterHandled = (boolean) isMasterHandled;
                if(_isMasterHandled)
                    owner.handleMasterTouchUpEvent(_point);
                else
                    owner.handleSlaveTouchUpEvent(_point);
                break;
            }
        }
    }
}
