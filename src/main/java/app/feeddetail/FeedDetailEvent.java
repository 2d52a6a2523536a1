/*
 * Common base for feed detail events. It adds nothing to the Event interface.
 */
package app.feeddetail;

import app.state2.Event;

public abstract class FeedDetailEvent implements Event {
}
