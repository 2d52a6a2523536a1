/*
 * A BaseViewModel subclass that adds no state or behaviour of its own.
 */
package app.di;

import app.state2.BaseViewModel;

public final class EmptyViewModel extends BaseViewModel {
}
