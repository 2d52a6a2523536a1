/*
 * Abstract base with no members of its own; every subclass is an Event.
 */
package app.graph;

import app.state2.Event;

public abstract class UiEvent implements Event {
}
