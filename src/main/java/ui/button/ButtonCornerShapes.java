/*
 * Holds one c_2 value per button corner, all final, plus a shared ZERO_CORNER built from 0.0f.
 */
package ui.button;

public final class ButtonCornerShapes {
    public static final com.google.android.material.shape.a_2 ZERO_CORNER = new com.google.android.material.shape.a_2(0.0f);
    public final com.google.android.material.shape.c_2 bottomLeft;
    public final com.google.android.material.shape.c_2 bottomRight;
    public final com.google.android.material.shape.c_2 topLeft;
    public final com.google.android.material.shape.c_2 topRight;

    /**
     * Arguments run clockwise from top-left, not in the order the fields are declared, so callers
     * must pass bottomRight before bottomLeft.
     */
    public ButtonCornerShapes(com.google.android.material.shape.c_2 topLeft, com.google.android.material.shape.c_2 topRight, com.google.android.material.shape.c_2 bottomRight, com.google.android.material.shape.c_2 bottomLeft) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
    }
}
