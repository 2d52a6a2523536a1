/*
 * Wraps a reflective Type as a map key. The type is resolved once through GenericTypes, and its
 * raw class and hash are stored. Equality compares the resolved types with GenericTypes.areEqual
 * instead of by reference.
 */
package app.reflect2;

import typeutils.GenericTypes;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeKey {
    public final int cachedHash;
    public final Class<?> rawClass;
    public final Type resolvedType;

    public TypeKey(Type type) {
        Objects.requireNonNull(type);
        Type resolve = GenericTypes.resolve(type);
        this.resolvedType = resolve;
        this.rawClass = GenericTypes.getRawType(resolve);
        // The hash is computed once from the resolved form, so two keys that compare equal are
        // expected to hash alike.
        this.cachedHash = resolve.hashCode();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if ((obj instanceof TypeKey) && GenericTypes.areEqual(this.resolvedType, ((TypeKey) obj).resolvedType)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.cachedHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return GenericTypes.typeName(this.resolvedType);
    }
}
