/*
 * Base type for the settings update events, adding nothing to Event.
 */
package app.settings.sync;

import app.state2.Event;

public abstract class SettingsEvent implements Event {
}
