/*
 * Abstract base that lets view actions travel as Event objects.
 */
package app.subscription;

import app.state2.Event;

public abstract class ViewAction implements Event {
}
