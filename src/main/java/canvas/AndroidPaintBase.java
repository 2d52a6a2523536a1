/*
 * Gives each pen and brush instance its own Paint, configured by the subclass.
 */
package canvas;

import android.graphics.Paint;

import base.BaseRenderer;

public abstract class AndroidPaintBase extends BaseRenderer
{
    public final Paint paint = new Paint();
}
