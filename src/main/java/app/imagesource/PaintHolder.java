/*
 * One static Paint, built with flags 3, shared by every user of this holder.
 */
package app.imagesource;

import android.graphics.Paint;

public abstract class PaintHolder {
    public static final Paint defaultPaint = new Paint(3);
}
