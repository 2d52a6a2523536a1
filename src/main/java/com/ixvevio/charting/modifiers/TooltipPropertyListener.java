/*
 * Passes a property change from a TooltipModifierBase to that modifier's tooltip behavior, with
 * the kind number choosing the target.
 */
package com.ixvevio.charting.modifiers;

import framework.BoolPropertyListener;
import framework.ObjectPropertyListener;

// synthetic class
public final class TooltipPropertyListener implements BoolPropertyListener, ObjectPropertyListener
{
    public final int kind;

    public final TooltipModifierBase owner;

    public TooltipPropertyListener(TooltipModifierBase owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onBoolChanged(boolean newValue)
    {
        switch (kind)
        {
            // Kind 0 is the interpolation property. Any other kind arriving here, as the
            // show-tooltip property's kind 2 does, toggles the behavior only while the owner is
            // attached.
            case 0:
                owner.tooltipBehavior.setUseInterpolation(newValue);
                return;
            default:
                TooltipModifierBase that = owner;
                if(that.isAttached())
                {
                    that.tooltipBehavior.setIsEnabled(newValue);
                }
                return;
        }
    }

    @Override
    public void onSourceModeChanged(Object oldValue, Object newValue)
    {
        // Only the new source mode is passed on; the old value is ignored.
        owner.tooltipBehavior.setSourceMode((SeriesSourceMode) newValue);
    }
}
