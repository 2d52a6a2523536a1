/*
 * Mutable hit-test result that is reused between passes; clear resets it to an unhit state with
 * NaN coordinates and -1 indices.
 */
package app.chart.hittest;

import android.graphics.PointF;

import app.chart.core.Resettable;

public final class HitResult implements Resettable {
    public final PointF point = new PointF();

    public boolean dirty;
    public boolean hasHit;
    public int index;
    public boolean isExact;
    public int pointIndex;

    @Override
    public final void clear() {
        // A cleared result stays marked dirty until findNearest overwrites the flag.
        this.dirty = true;
        this.point.set(Float.NaN, Float.NaN);
        this.pointIndex = -1;
        this.index = -1;
        this.isExact = false;
        this.hasHit = false;
    }
}
