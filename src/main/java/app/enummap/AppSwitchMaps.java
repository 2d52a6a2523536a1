/*
 * Builds two static tables indexed by enum ordinal, one for FirebaseEnvironment and one for
 * JalreZoApp, filled once in the static initializer when the class loads. Each slot holds a fixed
 * case number that switch code branches on, so those switches do not depend on the order of the
 * enum constants. Any constant not listed here keeps the default value 0.
 */
package app.enummap;

import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.firebase.FirebaseEnvironment;

// Ordinal lookup tables used by switches over these enums
public abstract class AppSwitchMaps {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$firebase$FirebaseEnvironment;
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$JalreZoApp;

    static {
        // Sized from values(), so every ordinal is a valid index. For example, development maps to
        // 1, staging to 2 and production to 3.
        int[] environments = new int[FirebaseEnvironment.values().length];
        try {
            // Each assignment is guarded on its own. If a constant is absent at run time,
            // NoSuchFieldError is swallowed, only that slot stays 0, and the remaining entries are
            // still filled.
            environments[FirebaseEnvironment.development.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            environments[FirebaseEnvironment.staging.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            environments[FirebaseEnvironment.production.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$firebase$FirebaseEnvironment = environments;
        // Same scheme for apps, numbered from masterApp as 1 through coffeeMeister as 8.
        int[] apps = new int[JalreZoApp.values().length];
        try {
            apps[JalreZoApp.masterApp.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            apps[JalreZoApp.brewMeister.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            apps[JalreZoApp.wineMeister.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            apps[JalreZoApp.proofMeister.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            apps[JalreZoApp.labMeister.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            apps[JalreZoApp.reefMeister.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            apps[JalreZoApp.petcareMeister.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            apps[JalreZoApp.coffeeMeister.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$JalreZoApp = apps;
    }
}
