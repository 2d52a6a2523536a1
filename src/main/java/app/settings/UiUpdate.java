/*
 * Event base type extended by the single-value settings updates, such as UpdateHasPremium.
 */
package app.settings;

import app.state2.Event;

public abstract class UiUpdate implements Event {
}
