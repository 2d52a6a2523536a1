/*
 * Abstract Event subtype with no members of its own. It is the common parent of the single-value
 * update events in this package, such as UpdateLoading and UpdateShowErrorAlert.
 */
package app.rename;

import app.state2.Event;

public abstract class UiUpdate implements Event {
}
