/*
 * Reads Java record metadata by reflectively invoking Class.isRecord and
 * Class.getRecordComponents, both looked up by name. The constructor derives the record component
 * class and finds its getName and getType methods. Construction throws NoSuchMethodException when
 * any of these four methods is absent at runtime. Each override converts a
 * ReflectiveOperationException through
 * DisconnectContinuation.createExceptionForRecordReflectionException and throws the result.
 */
package app.records;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class JdkRecordReflector extends RecordReflector {
    public final Method isRecordMethod = Class.class.getMethod("isRecord", new Class[0]);
    public final Method getRecordComponentsMethod = Class.class.getMethod("getRecordComponents", new Class[0]);
    public final Method componentNameMethod;
    public final Method componentTypeMethod;

    public JdkRecordReflector() throws NoSuchMethodException {
        // getRecordComponents returns an array, so its component type is the record component
        // class whose getName and getType are needed below.
        Class<?> componentClass = this.getRecordComponentsMethod.getReturnType().getComponentType();
        this.componentNameMethod = componentClass.getMethod("getName", new Class[0]);
        this.componentTypeMethod = componentClass.getMethod("getType", new Class[0]);
    }

    @Override
    public final boolean isRecord(Class clazz) {
        try {
            // clazz is the receiver; the Boolean result is unboxed.
            return ((Boolean) this.isRecordMethod.invoke(clazz, new Object[0])).booleanValue();
        } catch (ReflectiveOperationException e) {
            throw DisconnectContinuation.createExceptionForRecordReflectionException(e);
        }
    }

    @Override
    public final Constructor getCanonicalConstructor(Class recordClass) {
        try {
            // Components come back in declaration order, which matches the parameter order of the
            // canonical constructor.
            Object[] components = (Object[]) this.getRecordComponentsMethod.invoke(recordClass, new Object[0]);
            Class[] paramTypes = new Class[components.length];
            for (int i = 0; i < components.length; i++) {
                paramTypes[i] = (Class) this.componentTypeMethod.invoke(components[i], new Object[0]);
            }
            // getDeclaredConstructor also finds a non-public constructor. For record P(int x,
            // String y), it is looked up with {int.class, String.class}.
            return recordClass.getDeclaredConstructor(paramTypes);
        } catch (ReflectiveOperationException e) {
            throw DisconnectContinuation.createExceptionForRecordReflectionException(e);
        }
    }

    @Override
    public final String[] getComponentNames(Class recordClass) {
        try {
            Object[] components = (Object[]) this.getRecordComponentsMethod.invoke(recordClass, new Object[0]);
            String[] names = new String[components.length];
            for (int i = 0; i < components.length; i++) {
                // For record P(int x, String y), this yields {"x", "y"}.
                names[i] = (String) this.componentNameMethod.invoke(components[i], new Object[0]);
            }
            return names;
        } catch (ReflectiveOperationException e) {
            throw DisconnectContinuation.createExceptionForRecordReflectionException(e);
        }
    }

    @Override
    public final Method getAccessor(Class recordClass, Field field) {
        try {
            // A record accessor has the field's name and takes no arguments, so a public
            // no-argument method of that name is looked up. If it is missing,
            // NoSuchMethodException is converted below.
            return recordClass.getMethod(field.getName(), new Class[0]);
        } catch (ReflectiveOperationException e) {
            throw DisconnectContinuation.createExceptionForRecordReflectionException(e);
        }
    }
}
