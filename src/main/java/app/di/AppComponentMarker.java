/*
 * An empty marker interface that declares no methods or constants.
 */
package app.di;

public interface AppComponentMarker {
}
