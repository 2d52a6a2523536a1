/*
 * Common Event base for the value events UpdateLoading and UpdateShowErrorAlert.
 */
package app.avatar;

import app.state2.Event;

public abstract class UiEvent implements Event {
}
