/*
 * Shared byte payloads for BLE code: two separate empty values and one two-byte zero pair.
 */
package app.ble;

import data.ByteData;

public abstract class BleConstants {
   public static final ByteData EMPTY = new ByteData(new byte[0]);
   public static final ByteData EMPTY_VALUE = new ByteData(new byte[0]);
   public static final ByteData ZERO_PAIR = new ByteData(new byte[]{0, 0});
}
