/*
 * Pairs a linearity code with an animated flag, with equality and hashing over both fields;
 * toString names only the two constant combinations and prints others as "Invalid".
 */
package text.settings;

/**
 * Describes various kinds of motion for the text.
 */
public final class TextMotion {
    // linearity 2 is "FontHinting", 1 is "Linear" (see Linearity#toString)
    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);

    public final int linearity;
    public final boolean animated;

    public TextMotion(int linearity, boolean animated) {
        this.linearity = linearity;
        this.animated = animated;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextMotion)) return false;
        TextMotion otherScript = (TextMotion) other;
        if (!Linearity.sameValue(linearity, otherScript.linearity)) return false;
        if (animated != otherScript.animated) return false;
        return true;
    }

    public int hashCode() {
        int result = Integer.hashCode(linearity);
        // The hash is 31 times the linearity hash plus the flag hash, so STATIC gives 31 * 2 +
        // 1237 = 1299 and ANIMATED gives 31 * 1 + 1231 = 1262.
        result = 31 * result + Boolean.hashCode(animated);
        return result;
    }

    public String toString() {
        // Equal field values, not identity, decide the name, so new TextMotion(2, false) prints as
        // TextMotion.Static.
        return equals(STATIC) ? "TextMotion.Static" :
               equals(ANIMATED) ? "TextMotion.Animated" : "Invalid";
    }
}
