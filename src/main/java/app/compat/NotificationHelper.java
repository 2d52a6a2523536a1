/*
 * Abstract base that carries one public, mutable reference to a BaseViewModelFragment.
 */
package app.compat;

public abstract class NotificationHelper {

    public BaseViewModelFragment helper;
}
