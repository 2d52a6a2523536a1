/*
 * Abstract surface modifier that also implements c_2; SurfaceModifierBase.getMasterModifier throws
 * ClassCastException for listeners of this type.
 */
package com.ixvevio.charting.modifiers;

public abstract class TouchModifierBase extends SurfaceModifierBase implements com.ixvevio.core.utility.touch.c_2 { }
