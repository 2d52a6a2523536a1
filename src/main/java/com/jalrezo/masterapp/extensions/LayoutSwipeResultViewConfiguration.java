/*
 * Immutable value pair of a starting vertical translation and a large-unit flag, with value-based
 * equals, hashCode and toString.
 */
package com.jalrezo.masterapp.extensions;

public final class LayoutSwipeResultViewConfiguration {
    public final float originalTranslationY;
    public final boolean useLargeUnit;

    public LayoutSwipeResultViewConfiguration(float originalTranslationY, boolean useLargeUnit) {
        this.originalTranslationY = originalTranslationY;
        this.useLargeUnit = useLargeUnit;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutSwipeResultViewConfiguration)) {
            return false;
        }
        LayoutSwipeResultViewConfiguration layoutSwipeResultViewConfiguration = (LayoutSwipeResultViewConfiguration) obj;
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f.
        // This keeps equals consistent with Float.hashCode.
        return Float.compare(this.originalTranslationY, layoutSwipeResultViewConfiguration.originalTranslationY) == 0 && this.useLargeUnit == layoutSwipeResultViewConfiguration.useLargeUnit;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes 31 * hash(originalTranslationY) + hash(useLargeUnit); Boolean.hashCode gives
        // 1231 for true and 1237 for false.
        return Boolean.hashCode(this.useLargeUnit) + (Float.hashCode(this.originalTranslationY) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LayoutSwipeResultViewConfiguration(originalTranslationY=" + this.originalTranslationY + ", useLargeUnit=" + this.useLargeUnit + ")";
    }
}
