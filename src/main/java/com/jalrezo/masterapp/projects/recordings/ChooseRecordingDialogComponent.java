/*
 * Empty marker type; the dialog base casts its generated component to it on first attach.
 */
package com.jalrezo.masterapp.projects.recordings;

public interface ChooseRecordingDialogComponent {
}
