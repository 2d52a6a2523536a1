/*
 * Empty abstract ViewEvent subtype; DeviceDisconnected extends it to be handled as a ViewEvent.
 */
package app.firmwareupdate;

import app.state2.ViewEvent;

public abstract class UpdateEvent implements ViewEvent {
}
