/*
 * Base for feed actions, making each one an app.state2 Event.
 */
package app.bluetooth.connection;

import app.state2.Event;

public abstract class FeedAction implements Event {
}
