/*
 * Base type for user interface actions on the feed screen, such as OnAppear.
 */
package app.feed3;

import app.state2.UiAction;

public abstract class ViewEvent implements UiAction {
}
