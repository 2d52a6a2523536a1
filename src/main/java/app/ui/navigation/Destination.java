/*
 * An annotation holding one string, kept at run time so that reflection can read it.
 */
package app.ui.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Destination {
    String value();
}
