/*
 * A back-stack entry that pairs a string id with its destination fragment; both fields are final.
 */
package app.ui.navigation;

public final class NavStackEntry {
    public final String id;
    public final BaseViewModelFragment destination;

    public NavStackEntry(String str, BaseViewModelFragment baseViewModelFragment) {
        this.id = str;
        this.destination = baseViewModelFragment;
    }
}
