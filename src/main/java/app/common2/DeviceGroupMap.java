/*
 * Builds, at class load, an int array from DeviceGroup ordinal to case number: easydens 1,
 * smartref 2, smartbace 3.
 */
package app.common2;

import com.jalrezo.masterapp.enums.DeviceGroup;

// Ordinal-to-case lookup table for switches over DeviceGroup.
public abstract class DeviceGroupMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceGroup;

    static {
        // One slot per constant at run time; slots for unlisted or unresolvable constants keep
        // Java's default 0.
        int[] map = new int[DeviceGroup.values().length];
        try {
            map[DeviceGroup.easydens.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeviceGroup.smartref.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeviceGroup.smartbace.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$DeviceGroup = map;
    }
}
