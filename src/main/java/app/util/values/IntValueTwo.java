/*
 * Singleton whose computeValue calls PlatformValues.secondaryValue() again on every call and keeps
 * nothing.
 */
package app.util.values;

import platform.PlatformValues;

public final class IntValueTwo {

    public static final IntValueTwo INSTANCE = new IntValueTwo();

    public final int computeValue() {
        int value = PlatformValues.secondaryValue();
        return value;
    }
}
