/*
 * Each table is indexed by ordinal(). easydens maps to 1 and smartref to 2, SUCCESS maps to 1 and
 * ERROR to 2, and every other constant stays 0.
 */
package app.onboarding;

import com.jalrezo.masterapp.enums.DeviceGroup;

import app.resource.Resource;

/** Ordinal lookup tables for switches over DeviceGroup and Resource.Status. */
public abstract class ActionSwitchMappings {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceGroup;
    public static final int[] $SwitchMap$app$resource$Resource$Status;

    static {
        // Sized from values() so every ordinal has a slot; slots that are not assigned keep Java's
        // default 0.
        int[] deviceGroups = new int[DeviceGroup.values().length];
        try {
            deviceGroups[DeviceGroup.easydens.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deviceGroups[DeviceGroup.smartref.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$DeviceGroup = deviceGroups;
        int[] statuses = new int[Resource.Status.values().length];
        try {
            statuses[Resource.Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[Resource.Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$resource$Resource$Status = statuses;
    }
}
