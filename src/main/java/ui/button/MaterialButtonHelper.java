/*
 * Builds and updates the layered background of a MaterialButton from the fields it holds.
 * createBackground assembles a RippleDrawable whose content is an InsetDrawable around a two-layer
 * LayerDrawable (a surface shape, then a tinted and stroked main shape) and whose mask is a third
 * shape. getShapeDrawable and getInnerShape dig those layers back out for setShapeAppearance and
 * updateTintAndColors, which null-check them and skip the change when absent.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import app.color.ColorUtils;

import com.google.android.material.R_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.g_2;
import com.google.android.material.shape.h;
import com.google.android.material.shape.l_2;
import com.google.android.material.shape.w;

import h2.U_2;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public boolean checkable;
    public final MaterialButton button;
    public boolean enabled = true;
    public boolean overlaid;
    public boolean paddingSet;
    public h rippleMask;
    public l_2 shapeAppearanceModel;
    public boolean useSurfaceColor = false;
    public int insetLeft = 0;
    public int insetTop = 0;
    public int insetRight = 0;
    public int insetBottom = 0;
    public int cornerRadius = 0;
    public int strokeWidth = 0;
    public ColorStateList strokeColor = null;
    public ColorStateList rippleColor = null;
    public int elevation = 0;
    /**
     * Stays null until createBackground runs, so the layer getters return null and the update
     * methods leave drawables alone before then.
     */
    public RippleDrawable rippleDrawable = null;

    public MaterialButtonHelper(MaterialButton materialButton, l_2 shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public w getInnerShape() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        // RippleDrawable(color, content, mask) puts the content at index 0 and the mask at 1, so
        // for the drawable built here this returns the mask. With three or more layers it takes
        // index 2.
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        return this.rippleDrawable.getNumberOfLayers() > 2 ? (w) this.rippleDrawable.getDrawable(2) : (w) this.rippleDrawable.getDrawable(1);
    }

    public h getShapeDrawable(boolean surface) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Layer 0 of the inset layers is the surface shape, layer 1 the main shape
        int layerIndex = 0;
        if (!surface) {
            layerIndex = 1;
        }
        // Relies on the layout from createBackground, where layer 0 is an InsetDrawable wrapping
        // the two-shape LayerDrawable; any other background layout would fail these casts.
        return (h) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(layerIndex);
    }

    public void setShapeAppearance(l_2 shapeAppearanceModel) {
        // The model is stored even before a background exists, so a later createBackground uses
        // it; existing layers are updated in place.
        this.shapeAppearanceModel = shapeAppearanceModel;
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getInnerShape() != null) {
            getInnerShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public void updatePadding(int newInsetTop, int newInsetBottom) {
        WeakHashMap weakHashMap = U_2.a;
        MaterialButton materialButton = this.button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        // Old insets are read before the fields are overwritten, and the fields are written before
        // createBackground, which builds its InsetDrawable from them.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        // While paddingSet is false, the whole background is rebuilt to pick up the new insets.
        if (!this.paddingSet) {
            createBackground();
        }
        // Only the change in inset is added to the padding. For example, top padding 10 with the
        // inset moving from 4 to 6 becomes 10 + 6 - 4 = 12.
        materialButton.setPaddingRelative(paddingStart, paddingTop + newInsetTop - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
    }

    public void createBackground() {
        h background = new h(this.shapeAppearanceModel);
        MaterialButton materialButton = this.button;
        background.i(materialButton.getContext());
        background.setTintList(this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            background.setTintMode(mode);
        }
        float f = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        background.a.j = f;
        background.invalidateSelf();
        g_2 backgroundState = background.a;
        // The color list is compared by reference, and onStateChange runs only when a different
        // instance is set, so new colors apply to the current state.
        if (backgroundState.d != colorStateList) {
            backgroundState.d = colorStateList;
            background.onStateChange(background.getState());
        }
        h surface = new h(this.shapeAppearanceModel);
        surface.setTint(0);
        float f2 = this.strokeWidth;
        // The surface layer takes colorSurface from the theme when useSurfaceColor is set and
        // color 0 otherwise, written to the a.d field that holds strokeColor on the main shape.
        int themeColor = this.useSurfaceColor ? ColorUtils.getThemeColor(R_2.attr.colorSurface, materialButton) : 0;
        surface.a.j = f2;
        surface.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(themeColor);
        g_2 surfaceState = surface.a;
        if (surfaceState.d != valueOf) {
            surfaceState.d = valueOf;
            surface.onStateChange(surface.getState());
        }
        h mask = new h(this.shapeAppearanceModel);
        this.rippleMask = mask;
        mask.setTint(-1);
        // The surface is stacked first so the main shape draws over it, and both are inset by the
        // four inset fields.
        RippleDrawable rippleDrawable = new RippleDrawable(com.google.android.material.ripple.b_2.sanitizeRippleDrawableColor(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{surface, background}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
        this.rippleDrawable = rippleDrawable;
        materialButton.setInternalBackground(rippleDrawable);
        // Elevation and the button's current drawable state go to the main shape after it is
        // installed, so a rebuilt background matches the button's present state.
        h shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.j(this.elevation);
            shapeDrawable.setState(materialButton.getDrawableState());
        }
    }

    public void updateTintAndColors() {
        MaterialButton materialButton = this.button;
        h strokeDrawable = getShapeDrawable(false);
        h shapeDrawable = getShapeDrawable(true);
        // Nothing changes without a main shape, and the surface layer is updated only inside this
        // check, so it is skipped whenever the main shape is missing.
        if (strokeDrawable != null) {
            float f = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            strokeDrawable.a.j = f;
            strokeDrawable.invalidateSelf();
            g_2 strokeState = strokeDrawable.a;
            if (strokeState.d != colorStateList) {
                strokeState.d = colorStateList;
                strokeDrawable.onStateChange(strokeDrawable.getState());
            }
            if (shapeDrawable != null) {
                float f2 = this.strokeWidth;
                int themeColor = this.useSurfaceColor ? ColorUtils.getThemeColor(R_2.attr.colorSurface, materialButton) : 0;
                shapeDrawable.a.j = f2;
                shapeDrawable.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(themeColor);
                g_2 shapeState = shapeDrawable.a;
                if (shapeState.d != valueOf) {
                    shapeState.d = valueOf;
                    shapeDrawable.onStateChange(shapeDrawable.getState());
                }
            }
        }
    }
}
