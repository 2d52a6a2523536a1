/*
 * Common abstract base that makes each subclass here, such as UpdateDevices, an Event.
 */
package app.bluetooth.ui;

import app.state2.Event;

public abstract class BluetoothEvent implements Event {
}
