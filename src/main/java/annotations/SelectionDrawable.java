/*
 * Stroke paint for the selection highlight, 20 px wide, whose colour is scaleColorAlpha applied to
 * a fixed colour with 0.4.
 */
package annotations;

import android.graphics.Paint;

import app.camera.utils.ViewBindings;

public final class SelectionDrawable implements SelectionStyle {
	public final Paint paint;

	public SelectionDrawable() {
		Paint paint2 = new Paint();
		this.paint = paint2;
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setColor(ViewBindings.scaleColorAlpha(-65536, 0.4f));
		paint2.setStrokeWidth(20.0f);
	}
}
