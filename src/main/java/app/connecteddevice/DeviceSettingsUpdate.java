package app.connecteddevice;

import app.state2.Event;

/**
 * Base type of the events that update the connected device screen's state.
 */
public abstract class DeviceSettingsUpdate implements Event {
}
