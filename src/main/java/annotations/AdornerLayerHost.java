/*
 * HostView type returned by getAdornerLayer(); it adds no members.
 */
package annotations;

import core.HostView;

public interface AdornerLayerHost extends HostView {
}
