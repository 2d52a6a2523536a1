/*
 * Wraps the three SliderLambda instances (sliderThumb, indicator and sliderThumbOutline) in shared
 * ComposableLambda objects. Each has a distinct fixed key and the false flag.
 */
package app.ui.widgets;

import composition.ComposableLambda;

public abstract class IconLambdas {
    public static final ComposableLambda primaryIcon =
        new ComposableLambda(SliderLambda.sliderThumb, -1580057714, false);

    public static final ComposableLambda secondaryIcon = 
        new ComposableLambda(SliderLambda.indicator, 1586372556, false);

    public static final ComposableLambda tertiaryIcon = 
        new ComposableLambda(SliderLambda.sliderThumbOutline, 698335019, false);
}
