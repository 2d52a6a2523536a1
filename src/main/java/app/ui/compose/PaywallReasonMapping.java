/*
 * Lookup table from PaywallReason ordinal to a small case number: deviceLimit maps to 1,
 * archiveRestore to 2 and none to 3. Any other constant keeps the array default of 0.
 */
package app.ui.compose;

import com.jalrezo.masterapp.iap.PaywallReason;

public abstract class PaywallReasonMapping {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$iap$PaywallReason;

    static {
        int[] is = new int[PaywallReason.values().length];
        // Each NoSuchFieldError catch lets the table still build if that constant is missing from
        // the enum at run time, and leaves its slot at 0.
        try {
            is[PaywallReason.deviceLimit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaywallReason.archiveRestore.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaywallReason.none.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$iap$PaywallReason = is;
    }
}
