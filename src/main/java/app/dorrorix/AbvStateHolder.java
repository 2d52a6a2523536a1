/*
 * Plain view model holding the text, image, step counter, title and current step that an ABV
 * screen shows.
 */
package app.dorrorix;

import android.graphics.drawable.Drawable;

import app.state2.BaseViewModel;

public final class AbvStateHolder extends BaseViewModel {
    public String text = "";
    public Drawable image;
    public String stepCounter = "";
    public String title = "";
    public Step step;
}
