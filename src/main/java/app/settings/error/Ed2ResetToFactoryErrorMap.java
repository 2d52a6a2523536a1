package app.settings.error;

import com.jalrezo.masterapp.error.ED2ErrorCodes;

/**
 * Lookup table for switching on ResetToFactory error codes; a zero entry means no case matches
 * that constant.
 */
public abstract class Ed2ResetToFactoryErrorMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$error$ED2ErrorCodes$ResetToFactory;

    static {
        // Maps enum ordinals to switch case numbers; constants missing at runtime are skipped.
        int[] map = new int[ED2ErrorCodes.ResetToFactory.values().length];
        try {
            // Only failed gets a case; every other ordinal stays zero and falls to the switch's
            // default branch.
            map[ED2ErrorCodes.ResetToFactory.failed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$jalrezo$masterapp$error$ED2ErrorCodes$ResetToFactory = map;
    }
}
