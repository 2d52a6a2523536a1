/*
 * Base for feed events, making each one an app.state2 UiEvent.
 */
package app.bluetooth.connection;

import app.state2.UiEvent;

public abstract class FeedEvent implements UiEvent {
}
