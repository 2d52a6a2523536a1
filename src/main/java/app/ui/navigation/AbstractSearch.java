/*
 * An ArgumentType whose subclasses supply a query value and a search that returns a List.
 */
package app.ui.navigation;

import java.util.List;

public abstract class AbstractSearch extends ArgumentType {
    public AbstractSearch(boolean z) {
        super(z);
    }

    public abstract Object getQuery();

    public abstract List search(Object obj);
}
