/*
 * Builder state: a list of children, empty at first, and a route that stays null until set.
 */
package app.ui.navigation;

import java.util.ArrayList;

public final class NodeBuilder {
    public final ArrayList children;
    public String route;

    public NodeBuilder() {
        this.children = new ArrayList();
    }
}
