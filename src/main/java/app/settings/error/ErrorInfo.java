/*
 * Exposes an error's numeric code together with its message text.
 */
package app.settings.error;

public interface ErrorInfo {
    int getCode();

    String getMessage();
}
