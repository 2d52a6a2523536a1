/*
 * Hit-test contract: an attachable object that fills in or updates a HitResult.
 */
package app.chart.hittest;

import app.chart.core.Attachable;

public interface HitTester extends Attachable {
    void hitTest(HitResult result);
}
