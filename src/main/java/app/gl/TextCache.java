/*
 * Text batch keeping a string array and a size count for a d_2 owner. dispose empties it by
 * swapping in a new 64-slot array and resetting size to 0.
 */
package app.gl;

import app.core.BaseRenderer;
import app.render.TextBatch;

public final class TextCache extends BaseRenderer implements TextBatch {

    public int position;

    public final com.ixvevio.drawing.opengl.d_2 owner;

    public String[] strings = new String[64];

    public int size = 0;

    public TextCache(com.ixvevio.drawing.opengl.d_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        this.strings = new String[64];
        this.size = 0;
    }
}
