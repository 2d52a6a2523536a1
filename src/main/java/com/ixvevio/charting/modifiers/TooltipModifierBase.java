/*
 * Holds three tooltip settings as listener-backed properties and keeps one tooltip behavior in
 * step with them and with the parent surface's renderable series. The setters write into the
 * properties, and each property's listener passes the change on to the behavior. Attaching and the
 * series-changed callback first set the behavior's series to null, then hand it the current series
 * only while tooltips are shown.
 */
package com.ixvevio.charting.modifiers;

import app.chart.ChartSurface2;
import app.observable.ObservableArrayList;

import framework.BoolProperty;
import framework.BoolPropertyImpl;
import framework.ObjectProperty;
import framework.ObjectPropertyImpl;

import host.ModifierHost;

public abstract class TooltipModifierBase extends i_2
{
    protected final com.ixvevio.charting.modifiers.behaviors.l_2 tooltipBehavior;

    protected final BoolProperty useInterpolationProperty;

    protected final ObjectProperty sourceModeProperty;

    protected final BoolProperty showTooltipProperty;

    @Override
    public void attachTo(ModifierHost modifierSurface)
    {
        super.attachTo(modifierSurface);
        // The behavior is attached with the show-tooltip flag as its starting enabled state, so a
        // hidden tooltip begins disabled.
        com.ixvevio.charting.modifiers.behaviors.h.attachTo(tooltipBehavior, this, showTooltipProperty.value);
        tooltipBehavior.setObservableSeries(null);
        // Clearing before reassigning means that while tooltips are hidden, the behavior holds no
        // series at all.
        if(this.showTooltipProperty.value)
        {
            tooltipBehavior.setObservableSeries(this.getObservableSeries());
        }
    }

    @Override
    public void detach()
    {
        // Series are dropped before the behavior detaches, the reverse of the order used in
        // attachTo.
        tooltipBehavior.setObservableSeries(null);
        tooltipBehavior.detach();
        super.detach();
    }

    public ObservableArrayList getObservableSeries()
    {
        //noinspection unchecked
        return ((ChartSurface2)getParentSurface()).getRenderableSeries();
    }

    public final boolean getShowTooltip()
    {
        return this.showTooltipProperty.value;
    }

    public final SeriesSourceMode getSourceMode()
    {
        return (SeriesSourceMode) this.sourceModeProperty.value;
    }

    public final boolean getUseInterpolation()
    {
        return this.useInterpolationProperty.value;
    }

    @Override
    public void onRenderableSeriesDrasticallyChanged()
    {
        // This is the same reset as in attachTo, so a change to the series list never leaves the
        // behavior holding the old list.
        tooltipBehavior.setObservableSeries(null);
        if(this.showTooltipProperty.value)
        {
            tooltipBehavior.setObservableSeries(this.getObservableSeries());
        }
    }

    public final void setShowTooltip(boolean newValue)
    {
        this.showTooltipProperty.set(newValue);
    }

    public final void setSourceMode(SeriesSourceMode newValue)
    {
        this.sourceModeProperty.set(newValue);
    }

    public final void setUseInterpolation(boolean newValue)
    {
        this.useInterpolationProperty.set(newValue);
    }

    public TooltipModifierBase(com.ixvevio.charting.modifiers.behaviors.i_2 tooltipBehavior)
    {
        // Defaults are no interpolation, AllSeries and tooltips shown. Each property gets its own
        // listener whose kind number picks which behavior call a change triggers.
        this.useInterpolationProperty = new BoolPropertyImpl(new TooltipPropertyListener(this, 0), false, 1);

        this.sourceModeProperty = new ObjectPropertyImpl(1, new TooltipPropertyListener(this, 1), SeriesSourceMode.AllSeries);

        this.showTooltipProperty = new BoolPropertyImpl(new TooltipPropertyListener(this, 2), true, 1);

        this.tooltipBehavior = tooltipBehavior;
    }
}
