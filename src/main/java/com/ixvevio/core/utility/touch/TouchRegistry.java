/*
 * Tracks which touch router belongs to each modifier and which modifiers belong to each touch
 * target. removeModifier unregisters the modifier's router from its chart surface and then drops
 * the modifier from its target's list.
 */
package com.ixvevio.core.utility.touch;

import app.chart.ChartSurfaceBase;

import com.ixvevio.charting.modifiers.IModifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TouchRegistry implements Touchable {
    private static final List<IModifier> EMPTY_MODIFIERS = new ArrayList();
    public final HashMap targetModifiers = new HashMap();
    public final HashMap<IModifier, TouchRouter> modifierRouters = new HashMap<>();

    public final void removeModifier(IModifier iModifier) {
        TouchRouter touchRouter = this.modifierRouters.get(iModifier);
        if (touchRouter == null) {
            return;
        }
        TouchRouter remove = this.modifierRouters.remove(iModifier);
        if (remove != null) {
            // The router's target must be a ChartSurfaceBase, and its handler list is edited while
            // holding that list's own monitor.
            ChartSurfaceBase chartSurfaceBase = (ChartSurfaceBase) remove.state.target;
            synchronized (chartSurfaceBase.touchHandlers) {
                chartSurfaceBase.touchHandlers.remove(remove);
            }
        }
        TouchTarget touchTarget = touchRouter.state.target;
        List list = (List) this.targetModifiers.get(touchTarget);
        if (list == null) {
            return;
        }
        list.remove(iModifier);
        // A target with no modifiers left is removed from the map.
        if (list.isEmpty()) {
            this.targetModifiers.remove(touchTarget);
        }
    }
}
