/*
 * A type parameter classifier with a name, a variance and a list of upper bounds.
 */
package app.reflect.model;

import java.util.List;

public interface KTypeParameter extends KClassifier {
    Variance getVariance();

    String getName();

    List getUpperBounds();
}
