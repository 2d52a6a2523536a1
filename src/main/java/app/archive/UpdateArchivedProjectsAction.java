/*
 * Event carrying a list of projects. Two instances are equal when their lists hold equal elements
 * in the same order, and hashCode follows the list.
 */
package app.archive;

import java.util.ArrayList;

public final class UpdateArchivedProjectsAction extends ArchiveAction {
    public final ArrayList projects;

    public UpdateArchivedProjectsAction(ArrayList arrayList) {
        this.projects = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateArchivedProjectsAction)) {
            return false;
        }
        // projects must be non-null, because both equals and hashCode call it directly and a null
        // list throws NullPointerException there.
        return this.projects.equals(((UpdateArchivedProjectsAction) obj).projects);
    }

    @Override
    public final int hashCode() {
        return this.projects.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateArchivedProjects(projects=" + this.projects + ")";
    }
}
