/*
 * Per-router touch state: a fixed target and modifier plus the current event and a handled flag,
 * which clear resets to null and false.
 */
package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

import com.ixvevio.charting.modifiers.IModifier;

import lifecycle.Resettable;

public final class TouchState implements Resettable {
    public MotionEvent event;
    public boolean handled;
    public final IModifier modifier;
    public final TouchTarget target;

    public TouchState(TouchTarget touchTarget, IModifier iModifier) {
        this.target = touchTarget;
        this.modifier = iModifier;
    }

    @Override // lifecycle.Resettable
    public final void clear() {
        this.event = null;
        this.handled = false;
    }
}
