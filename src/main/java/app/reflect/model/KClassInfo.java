/*
 * Describes a class by its names, supertypes, type parameters, constructors, members and nested
 * classes. It also covers sealed status, the object instance and an instance test, and redeclares
 * hashCode.
 */
package app.reflect.model;

import java.util.Collection;
import java.util.List;

public interface KClassInfo extends NestedClassesOwner, KAnnotated, KClassifier {
    List getSupertypes();

    boolean isSealed();

    @Override
    Collection getNestedClasses();

    Collection getConstructors();

    List getTypeParameters();
    String getQualifiedName();

    @Override
    int hashCode();

    Collection getMembers();

    String getSimpleName();
    Object getObjectInstance();

    boolean isInstance(Object obj);
}
