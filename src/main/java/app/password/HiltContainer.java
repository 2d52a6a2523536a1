/*
 * Abstract type that adds nothing to ComponentContainer.
 */
package app.password;

import app.state2.ComponentContainer;

public abstract class HiltContainer implements ComponentContainer {
}
