/*
 * Mutable navigation options: the target id, the four animations and the pop-up target start at
 * -1, and every boolean flag starts false. Callers set the fields directly; nothing here checks
 * them.
 */
package app.ui.navigation;

public final class NavOptionsBuilder {
    public final NavOptionsValues animBuilder;
    public boolean launchSingleTop;
    public boolean popUpToInclusive;
    public int popUpToId;
    public boolean restoreState;

    public NavOptionsBuilder() {
        NavOptionsValues values = new NavOptionsValues();
        values.targetId = -1;
        values.enterAnim = -1;
        values.exitAnim = -1;
        values.popEnterAnim = -1;
        values.popExitAnim = -1;
        this.animBuilder = values;
        this.popUpToId = -1;
    }
}
