/*
 * Combines KCallableOwner with KFunctionInfo and declares nothing further.
 */
package app.reflect.model;

public interface KFunctionView extends KCallableOwner, KFunctionInfo {
}
