/*
 * Combines KCallableOwner and KFunctionInfo and declares no members.
 */
package app.reflect.model;

public interface KPropertyAccess extends KCallableOwner, KFunctionInfo {
}
