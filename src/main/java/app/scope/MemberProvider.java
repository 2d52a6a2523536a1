/*
 * Declares queries for a class's functions, properties and nested classifiers, plus functions
 * reached through a named supertype.
 */
package app.scope;

import java.util.Collection;

public interface MemberProvider {
    Collection getFunctions(jc.e_2 className);

    Collection getSupertypeFunctions(Hc.e_2 supertypeName, jc.e_2 className);

    Collection getProperties(jc.e_2 className);

    Collection getNestedClassifiers(jc.e_2 className);
}
