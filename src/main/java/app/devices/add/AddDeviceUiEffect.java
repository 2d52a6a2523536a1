/*
 * An abstract marker type that places add-device effects under the Event interface.
 */
package app.devices.add;

import app.state2.Event;

public abstract class AddDeviceUiEffect implements Event {
}
