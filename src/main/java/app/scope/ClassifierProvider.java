/*
 * Declares lookups of subclasses, of a class by name, and of subclass relations.
 */
package app.scope;

import java.util.Collection;

public interface ClassifierProvider {
    Collection getSubclasses(Hc.c_2 classId);

    jc.e_2 getClassIdFor(Hc.b_2 fqName);

    boolean isSubclassOf(Hc.c_2 classId, Hc.e_2 superclassName);
}
