package app.textfield.ui;

import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.google.android.material.shape.MaterialShapeDrawable;
import graphics.CanvasHelper;

/**
 * Shape drawable that leaves out its cutout rectangle when drawing the stroke.
 */
public final class CutoutDrawable extends MaterialShapeDrawable {
    public static final int FLAG_NONE = 0;
    public CutoutShapeState cutoutState;

    public CutoutDrawable(MaterialShapeDrawable.MaterialShapeDrawableState shapeState) {
        super(shapeState);
    }

    @Override
    public final void drawStrokeShape(Canvas canvas) {
        // An empty rectangle means no cutout, so the stroke is drawn without clipping or a save
        // and restore pair.
        if (this.cutoutState.cutoutBounds.isEmpty()) {
            super.drawStrokeShape(canvas);
            return;
        }
        canvas.save();
        // API 26 and later go through the helper's clipOutRect; older versions use clipRect with
        // DIFFERENCE, a region op deprecated on newer platforms.
        if (Build.VERSION.SDK_INT >= 26) {
            CanvasHelper.clipOutRect(canvas, this.cutoutState.cutoutBounds);
        } else {
            canvas.clipRect(this.cutoutState.cutoutBounds, Region.Op.DIFFERENCE);
        }
        super.drawStrokeShape(canvas);
        // Restoring undoes the clip so later drawing on the canvas is not cut.
        canvas.restore();
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable mutate() {
        // Gives this drawable its own state object instead of the one it shared through the
        // constant state.
        CutoutShapeState state = new CutoutShapeState(this.cutoutState);
        this.cutoutState = state;
        return this;
    }

    public final void setCutoutBounds(float left, float top, float right, float bottom) {
        // Invalidates only when a coordinate actually differs, so repeated identical bounds cause
        // no redraw.
        if (left != this.cutoutState.cutoutBounds.left || top != this.cutoutState.cutoutBounds.top || right != this.cutoutState.cutoutBounds.right || bottom != this.cutoutState.cutoutBounds.bottom) {
            this.cutoutState.cutoutBounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }
}
