/*
 * An abstract contract for record inspection: detect records, list component names, and find the
 * canonical constructor and a field's accessor.
 */
package app.records;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class RecordReflector {
    public abstract Method getAccessor(Class cls, Field field);

    public abstract Constructor getCanonicalConstructor(Class cls);

    public abstract String[] getComponentNames(Class cls);

    public abstract boolean isRecord(Class cls);
}
