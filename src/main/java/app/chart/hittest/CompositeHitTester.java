/*
 * Chains two HitTestModifier testers so they act as one HitTester. Hit tests run them in insertion
 * order until one marks a hit. Attach and detach are passed to both children in that same order,
 * and only then is the composite's own attached flag updated.
 */
package app.chart.hittest;

import java.util.ArrayList;

import app.chart.services.ServiceProvider;

public final class CompositeHitTester implements HitTester {
    public final ArrayList modifiers;

    public boolean attached;

    public CompositeHitTester(HitTestModifier hitTester, HitTestModifier hitTester2) {
        ArrayList arrayList = new ArrayList();
        this.modifiers = arrayList;
        arrayList.add(hitTester);
        arrayList.add(hitTester2);
    }

    // Stops at the first tester that reports a hit.
    @Override
    public final void hitTest(HitResult result) {
        // A result that an earlier pass already marked as hit is left untouched, and no tester
        // runs.
        if (result.hasHit) {
            return;
        }
        ArrayList arrayList = this.modifiers;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((HitTester) arrayList.get(i)).hitTest(result);
            if (result.hasHit) {
                return;
            }
        }
    }

    @Override
    public final void attachTo(ServiceProvider systemServices) {
        ArrayList arrayList = this.modifiers;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((HitTester) arrayList.get(i)).attachTo(systemServices);
        }
        // Set only after every child has attached, so an exception from a child leaves the flag as
        // it was.
        this.attached = true;
    }

    @Override
    public final void detach() {
        ArrayList arrayList = this.modifiers;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((HitTester) arrayList.get(i)).detach();
        }
        this.attached = false;
    }

    @Override
    public final boolean isAttached() {
        return this.attached;
    }
}
