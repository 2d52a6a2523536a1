/*
 * Mutable pair of per-axis zoom velocities that PinchZoomModifier.onScale rewrites and reuses.
 */
package com.ixvevio.charting.modifiers;

public final class ZoomVelocity {

    public double velocityX;
    public double velocityY;

    public ZoomVelocity() { }
}
