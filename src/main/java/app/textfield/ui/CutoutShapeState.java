/*
 * Extends the Material shape state with the cutout rectangle so drawables created from it carry
 * the cutout. newDrawable builds a CutoutDrawable bound to this state, and the copy constructor
 * backs CutoutDrawable.mutate.
 */
package app.textfield.ui;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CutoutShapeState extends MaterialShapeDrawable.MaterialShapeDrawableState {
    public final RectF cutoutBounds;

    public CutoutShapeState(ShapeAppearanceModel shapeAppearance, RectF cutoutBounds) {
        super(shapeAppearance);
        this.cutoutBounds = cutoutBounds;
    }

    @Override
    public final Drawable newDrawable() {
        CutoutDrawable cutoutDrawable = new CutoutDrawable(this);
        // Set after construction because the drawable's constructor only receives the base state
        // type.
        cutoutDrawable.cutoutState = this;
        cutoutDrawable.invalidateSelf();
        return cutoutDrawable;
    }

    public CutoutShapeState(CutoutShapeState cutoutShapeState) {
        super(cutoutShapeState);
        this.cutoutBounds = cutoutShapeState.cutoutBounds;
    }
}
