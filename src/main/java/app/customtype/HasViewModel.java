/*
 * Supplies the ProjectViewModel that AttemptAction and the delete buttons read and update.
 */
package app.customtype;

import app.recording.ProjectViewModel;

public interface HasViewModel {
    ProjectViewModel getViewModel();
}
