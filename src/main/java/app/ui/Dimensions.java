/*
 * Immutable width and height pair; the callback passed to the constructor is not kept.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class Dimensions {
    public final int height;
    public final int width;

    public Dimensions(int width, int height, Function1 callback) {
        this.width = width;
        this.height = height;
    }
}
