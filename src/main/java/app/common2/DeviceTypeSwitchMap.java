/*
 * Builds, once when the class initializes, a lookup table that turns a DeviceType ordinal into a
 * fixed int from 1 to 9, so a device type can be branched on by int. The one static array is
 * filled in the static block before the field is set.
 */
package app.common2;

import com.jalrezo.masterapp.enums.DeviceType;

/**
 * Maps each DeviceType constant's ordinal to its switch case index.
 */
public abstract class DeviceTypeSwitchMap {
  public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$DeviceType;

  static {
    // Sized from the enum actually loaded, so every ordinal is a valid index, and any constant not
    // listed keeps the default 0.
    int[] is = new int[DeviceType.values().length];
    try {
      is[DeviceType.ED1.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      is[DeviceType.ED2.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      is[DeviceType.SMARTREF1.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      is[DeviceType.EZEASYDENS.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      is[DeviceType.SMARTBACE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      is[DeviceType.TILT.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      is[DeviceType.RAPTPILL.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      is[DeviceType.ISPINDEL.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      // NONE gets 9, the last value, but its ordinal, not its place here, picks the slot.
      is[DeviceType.NONE.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$jalrezo$masterapp$enums$DeviceType = is;
  }
}
