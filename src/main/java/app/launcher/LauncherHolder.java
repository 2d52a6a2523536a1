/*
 * A mutable holder for an ActivityLauncher; the field starts null and may be assigned later.
 */
package app.launcher;

import app.activity.ActivityLauncher;

public final class LauncherHolder {
    public ActivityLauncher launcher;
}
