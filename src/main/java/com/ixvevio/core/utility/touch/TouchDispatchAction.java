/*
 * DispatchAction that forwards a router's shared TouchState first to a primary listener and then
 * to a list of further listeners. Kind 0 calls onTouch and any other kind calls onGenericMotion,
 * and both branches use the same filter. The first argument must be a TouchListener and the second
 * a List of TouchListener.
 */
package com.ixvevio.core.utility.touch;

import common.DispatchAction;

import java.util.List;

public final class TouchDispatchAction implements DispatchAction {
    public final int kind;
    public final TouchRouter dispatcher;

    public TouchDispatchAction(TouchRouter touchRouter, int i) {
        this.kind = i;
        this.dispatcher = touchRouter;
    }

    @Override // common.DispatchAction
    public final void dispatch(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                TouchListener primaryTarget = (TouchListener) obj;
                List<TouchListener> affectedTargets = (List) obj2;
                TouchState state = this.dispatcher.state;
                // A listener runs only if it is enabled, and if the event is already handled it
                // must also accept handled events.
                if (primaryTarget.getIsEnabled() && (primaryTarget.getReceiveHandledEvents() || !state.handled)) {
                    primaryTarget.getName();
                    primaryTarget.onTouch(state);
                }
                int size = affectedTargets.size();
                // handled is reread for each listener, so a listener that sets it stops later
                // listeners that do not receive handled events.
                for (int i = 0; i < size; i++) {
                    TouchListener touchListener = affectedTargets.get(i);
                    if (touchListener.getIsEnabled() && (touchListener.getReceiveHandledEvents() || !state.handled)) {
                        touchListener.getName();
                        touchListener.onTouch(state);
                    }
                }
                return;
            // Every kind other than 0, including the 1 used by TouchRouter, lands here.
            default:
                TouchListener primaryTarget2 = (TouchListener) obj;
                List<TouchListener> affectedTargets2 = (List) obj2;
                TouchState state2 = this.dispatcher.state;
                if (primaryTarget2.getIsEnabled() && (primaryTarget2.getReceiveHandledEvents() || !state2.handled)) {
                    primaryTarget2.getName();
                    primaryTarget2.onGenericMotion(state2);
                }
                int size2 = affectedTargets2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    TouchListener touchListener2 = affectedTargets2.get(i2);
                    if (touchListener2.getIsEnabled() && (touchListener2.getReceiveHandledEvents() || !state2.handled)) {
                        touchListener2.getName();
                        touchListener2.onGenericMotion(state2);
                    }
                }
                return;
        }
    }
}
