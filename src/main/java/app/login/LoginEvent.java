/*
 * Abstract base for the login events that AuthEventLambda sends to the view model, typed as an
 * Event.
 */
package app.login;

import app.state2.Event;

public abstract class LoginEvent implements Event {
}
