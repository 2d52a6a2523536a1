/*
 * Singleton whose computeValue calls PlatformValues.primaryValue() again on every call and keeps
 * nothing.
 */
package app.util.values;

import platform.PlatformValues;

public final class IntValueOne {

    public static final IntValueOne INSTANCE = new IntValueOne();

    public final int computeValue() {
        int value = PlatformValues.primaryValue();
        return value;
    }
}
