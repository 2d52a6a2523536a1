package com.ixvevio.charting.modifiers;

/**
 * Selects which renderable series the tooltip behavior searches; the modifier starts at AllSeries.
 */
public enum SeriesSourceMode
{
    /**
     * Look for tooltips on all series
     */
    AllSeries,
    /**
     * Only look for tooltips on visible series
     */
    AllVisibleSeries,

    /**
     * Look for tooltips on selected series
     */
    SelectedSeries,

    /**
     * Look for tooltips on unselected series
     */
    UnselectedSeries,
}
