/*
 * Common Event base for view-model events; it adds no members of its own.
 */
package app.ui.compose;

import app.state2.Event;

public abstract class ViewEvent implements Event {
}
