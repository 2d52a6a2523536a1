/*
 * Shared HttpMethod constants: GET, MethodNames.ALTERNATE, and UNSPECIFIED built from a null name.
 */
package app.compose.support;

import http.HttpMethod;

public abstract class HttpMethods {
    public static final HttpMethod GET = new HttpMethod("GET");

    public static final HttpMethod ALTERNATE = new HttpMethod(MethodNames.ALTERNATE);

    public static final HttpMethod UNSPECIFIED = new HttpMethod(null);
}
