/*
 * Combines Attachable, d_2, ThemeAware, Lifecycle, Invalidatable and RenderableSeriesListener into
 * one modifier contract and adds getModifierSurface, which SurfaceModifierBase answers with null
 * while detached.
 */
package com.ixvevio.charting.modifiers;

import common.Invalidatable;
import common.Lifecycle;
import service.Attachable;
import surface.ModifierSurface;
import app.chart.RenderableSeriesListener;
import theme.ThemeAware;

public interface IModifier extends Attachable, com.ixvevio.core.utility.touch.d_2, ThemeAware, Lifecycle, Invalidatable, RenderableSeriesListener {

    ModifierSurface getModifierSurface();
}
