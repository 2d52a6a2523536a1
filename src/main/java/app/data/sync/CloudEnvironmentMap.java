/*
 * Builds a lookup from CloudEnvironment ordinal to a fixed case number: development is 1, staging
 * is 2 and production is 3.
 */
package app.data.sync;

import com.jalrezo.masterapp.data.network.CloudEnvironment;

public abstract class CloudEnvironmentMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$data$network$CloudEnvironment;

    // Maps enum ordinals to switch case labels.
    static {
        int[] mapping = new int[CloudEnvironment.values().length];
        // Each entry is guarded on its own, so a constant missing from the enum at runtime leaves
        // only its slot at 0.
        try {
            mapping[CloudEnvironment.development.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CloudEnvironment.staging.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CloudEnvironment.production.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$data$network$CloudEnvironment = mapping;
    }
}
