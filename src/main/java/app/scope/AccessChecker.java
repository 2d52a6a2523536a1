/*
 * Declares a single check of whether a property is visible from a point of access.
 */
package app.scope;

public interface AccessChecker {
    boolean isVisibleFrom(jc.e_2 property, Wc.t_2 pointOfAccess);
}
