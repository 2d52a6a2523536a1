package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import app.chart.ChartSurface2;
import app.observable.ObservableArrayList;
import host.ModifierHost;
import theme.ThemeProvider;

/**
 * An abstract base class for tooltip modifiers which also show tooltips on the axes.
 */
public abstract class AxisTooltipModifierBase extends TooltipModifierBase
{
    private boolean showAxisLabels;

    /**
     * Indicates whether to show axis labels beside tooltips or not
     * <p/>
     * The default is true
     */
    public final boolean getShowAxisLabels()
    {
        return showAxisLabels;
    }

    /**
     * Second behavior for axis labels; every touch, theme and clear call goes to both behaviors,
     * tooltips first.
     */
    private final com.ixvevio.charting.modifiers.behaviors.c_2 axisTooltipsBehavior;

    public AxisTooltipModifierBase(com.ixvevio.charting.modifiers.behaviors.i_2 tooltipBehavior, com.ixvevio.charting.modifiers.behaviors.c_2 axisTooltipsBehavior)
    {
        super(tooltipBehavior);
        this.showAxisLabels = true;
        this.axisTooltipsBehavior = axisTooltipsBehavior;
    }

    /**
     * Gets the XAxes which this modifier will add axis overlays to
     */
    public ObservableArrayList getXAxesWithOverlays()
    {
        //noinspection unchecked
        return ((ChartSurface2)getParentSurface()).getXAxes();
    }

    /**
     * Gets the YAxes which this modifier will add axis overlays to
     */
    public abstract ObservableArrayList getYAxesWithOverlays();

    @Override
    public void applyThemeProvider(ThemeProvider themeProvider)
    {
        this.tooltipBehavior.applyThemeProvider(themeProvider);
        this.axisTooltipsBehavior.applyThemeProvider(themeProvider);
    }

    /**
     * Sets a value indicating whether to show axis labels beside of tool tips or not
     */
    public final void setShowAxisLabels(boolean newValue)
    {
        // Repeated sets of the same value do nothing, and enablement only reaches the behavior
        // while attached.
        if(showAxisLabels != newValue)
        {
            showAxisLabels = newValue;
            if(isAttached())
            {
                axisTooltipsBehavior.setIsEnabled(newValue);
            }
        }
    }

    // Hands the X axes to the axis tooltips behavior, notifying it only when they change
    private void setTooltipXAxes(ObservableArrayList xAxes)
    {
        final com.ixvevio.charting.modifiers.behaviors.c_2 behavior = this.axisTooltipsBehavior;
        // Reference comparison, so passing the same list again sends no notification; null first
        // then the list forces one.
        if (behavior.a != xAxes)
        {
            behavior.a = xAxes;
            behavior.c.g(xAxes);
        }
    }

    // Hands the Y axes to the axis tooltips behavior, notifying it only when they change
    private void setTooltipYAxes(ObservableArrayList yAxes)
    {
        final com.ixvevio.charting.modifiers.behaviors.c_2 behavior = this.axisTooltipsBehavior;
        if (behavior.b != yAxes)
        {
            behavior.b = yAxes;
            behavior.d.g(yAxes);
        }
    }

    @Override
    public void attachTo(ModifierHost modifierSurface)
    {
        super.attachTo(modifierSurface);

        // Enabled only when axis labels are shown, matching showAxisLabels at attach time.
        com.ixvevio.charting.modifiers.behaviors.h.attachTo(this.axisTooltipsBehavior, this, this.showAxisLabels);
        // Nulling before assigning makes the behavior receive the current axes even when the list
        // object is unchanged.
        this.setTooltipXAxes(null);

        if (this.showAxisLabels)
            this.setTooltipXAxes(this.getXAxesWithOverlays());

        this.setTooltipYAxes(null);
        if (this.showAxisLabels)
            this.setTooltipYAxes(this.getYAxesWithOverlays());
    }

    @Override
    public void detach()
    {
        // Axes are released before the axis behavior detaches and before the base class detaches
        // the tooltip behavior.
        this.setTooltipXAxes(null);
        this.setTooltipYAxes(null);
        this.axisTooltipsBehavior.detach();
        super.detach();
    }

    @Override
    public void onXAxesDrasticallyChanged()
    {
        this.setTooltipXAxes(null);
        if (this.showAxisLabels)
            this.setTooltipXAxes(this.getXAxesWithOverlays());
    }

    @Override
    public void onYAxesDrasticallyChanged()
    {
        this.setTooltipYAxes(null);
        if (this.showAxisLabels)
            this.setTooltipYAxes(this.getYAxesWithOverlays());
    }

    @Override
    public void handleMasterTouchDownEvent(PointF position)
    {
        // Master events pass true and slave events pass false, so each behavior can tell the
        // source of the touch.
        this.tooltipBehavior.onBeginUpdate(position, true);
        this.axisTooltipsBehavior.onBeginUpdate(position, true);
    }

    @Override
    public void handleMasterTouchMoveEvent(PointF position)
    {
        this.tooltipBehavior.onUpdate(position, true);
        this.axisTooltipsBehavior.onUpdate(position, true);
    }

    @Override
    public void handleMasterTouchUpEvent(PointF position)
    {
        this.tooltipBehavior.onEndUpdate(position, true);
        this.axisTooltipsBehavior.onEndUpdate(position, true);
    }

    @Override
    public void handleSlaveTouchDownEvent(PointF position)
    {
        this.tooltipBehavior.onBeginUpdate(position, false);
        this.axisTooltipsBehavior.onBeginUpdate(position, false);
    }

    @Override
    public void handleSlaveTouchMoveEvent(PointF position)
    {
        this.tooltipBehavior.onUpdate(position, false);
        this.axisTooltipsBehavior.onUpdate(position, false);
    }

    @Override
    public void handleSlaveTouchUpEvent(PointF position)
    {
        this.tooltipBehavior.onEndUpdate(position, false);
        this.axisTooltipsBehavior.onEndUpdate(position, false);
    }

    @Override
    public void clearAll()
    {
        this.tooltipBehavior.clear();
        this.axisTooltipsBehavior.clear();
    }
}
