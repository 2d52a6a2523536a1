/*
 * Runtime-retained annotation with one required name and an optional list of alternates that is
 * empty by default.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializedNameAlias {
    String[] alternate() default {};

    String value();
}
