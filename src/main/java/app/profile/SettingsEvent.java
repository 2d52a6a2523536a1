/*
 * Abstract base with no members of its own; the Update events in this package extend it.
 */
package app.profile;

import app.state2.Event;

public abstract class SettingsEvent implements Event {
}
