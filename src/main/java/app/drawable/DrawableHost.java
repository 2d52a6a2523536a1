/*
 * Abstract Drawable that is also its own Drawable.Callback and a DrawableContract, leaving
 * onDrawableInvalidated to subclasses.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public abstract class DrawableHost extends Drawable implements Drawable.Callback, DrawableContract {
    public abstract void onDrawableInvalidated(Drawable d);
}
