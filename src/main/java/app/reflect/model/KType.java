/*
 * Describes a type by its classifier, type arguments, nullability marker and annotations.
 */
package app.reflect.model;

import java.util.List;

public interface KType extends KAnnotated {
    List getArguments();

    KClassifier getClassifier();

    boolean isMarkedNullable();
}
