/*
 * Comparator over createdAt timestamps whose element type and direction depend on kind. Kind 0
 * sorts ABV recordings newest first, and kind 1 sorts project data with its project newest first.
 * Any other kind sorts plain project data oldest first.
 */
package app.loading;

import app.brewing.project.ABVRecording;
import app.brewing.project.ProjectData;

import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ByTimestampComparator implements Comparator {
    public final int kind;

    public ByTimestampComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                // Passing o2 before o1 reverses the natural order, giving newest first. Kotlin's
                // compareValues treats a null timestamp as smaller than any non-null one.
                return ComparisonsKt.compareValues(((ABVRecording) o2).getCreatedAt(), ((ABVRecording) o1).getCreatedAt());
            case 1:
                return ComparisonsKt.compareValues(((ProjectDataWithProject) o2).getProjectData().getCreatedAt(), ((ProjectDataWithProject) o1).getProjectData().getCreatedAt());
            default:
                // Operands in natural order, so earlier createdAt values come first.
                return ComparisonsKt.compareValues(((ProjectData) o1).getCreatedAt(), ((ProjectData) o2).getCreatedAt());
        }
    }
}
