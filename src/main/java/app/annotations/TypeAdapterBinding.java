/*
 * Runtime-retained annotation that names a class by value, with a nullSafe flag that defaults to
 * true.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeAdapterBinding {
    Class<?> value();

    boolean nullSafe() default true;
}
