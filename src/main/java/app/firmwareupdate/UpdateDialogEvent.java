/*
 * Common abstract base for firmware update dialog events, adding nothing to Event.
 */
package app.firmwareupdate;

import app.state2.Event;

public abstract class UpdateDialogEvent implements Event {
}
