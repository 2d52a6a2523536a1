/*
 * Forwards launch calls to the ActivityLauncher held in a LauncherHolder. The holder is read
 * afresh on every call, so the launcher can be assigned after this bridge is built.
 */
package app.launcher;

import app.activity.ActivityLauncher;
import app.activity.ActivityLauncherBase;
import app.core.Unit;

public final class LauncherBridge extends ActivityLauncherBase {
    public final LauncherHolder owner;

    public LauncherBridge(LauncherHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void launch(Object input) {
        ActivityLauncher self = owner.launcher;

        Unit unit;
        if (self != null) {
            self.launch(input);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        // A null launcher leaves unit null. Launching before the holder is filled therefore throws
        // IllegalStateException rather than dropping the input.
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
