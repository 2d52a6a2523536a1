/*
 * Routes each touch event by its masked action to a down, move, up or cancel handler. Each
 * handler's boolean result is ORed into the args' c field, so once c is true it stays true.
 */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

public abstract class TouchDispatchModifier extends b_2
{
    @Override
    public void onTouch(com.ixvevio.core.utility.touch.e_2 args)
    {
        com.ixvevio.core.utility.touch.e_2 simpleArgs = args;
        // Other actions, such as a second pointer going down, match no case and leave c unchanged.
        switch (simpleArgs.d.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                args.c |= this.onTouchDown(simpleArgs);
                break;
            case MotionEvent.ACTION_MOVE:
                args.c |= this.onTouchMove(simpleArgs);
                break;
            case MotionEvent.ACTION_UP:
                args.c |= this.onTouchUp(simpleArgs);
                break;
            case MotionEvent.ACTION_CANCEL: 
                args.c |= this.onTouchCancel(simpleArgs);
                break;
        }
    }

    public abstract boolean onTouchDown(com.ixvevio.core.utility.touch.e_2 args);
    public abstract boolean onTouchMove(com.ixvevio.core.utility.touch.e_2 args);
    public abstract boolean onTouchUp(com.ixvevio.core.utility.touch.e_2 args);
    public boolean onTouchCancel(com.ixvevio.core.utility.touch.e_2 args)
    {
        // By default a cancel is handled exactly like a lift.
        return this.onTouchUp(args);
    }
}
