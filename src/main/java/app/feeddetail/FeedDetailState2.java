/*
 * Second base type for feed detail events, with no members beyond Event. LoadingEvent extends it.
 */
package app.feeddetail;

import app.state2.Event;

public abstract class FeedDetailState2 implements Event {
}
