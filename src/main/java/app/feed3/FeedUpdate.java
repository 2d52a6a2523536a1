/*
 * Base type for the feed list events that StateCollector and ViewModelAction pass to sendEvent.
 */
package app.feed3;

import app.state2.Event;

public abstract class FeedUpdate implements Event {
}
