/*
 * Orders ProjectData items by createdAt in ascending order; compareValues places null timestamps
 * before non-null ones.
 */
package app.graph;

import app.brewing.project.ProjectData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((ProjectData) first).getCreatedAt(), ((ProjectData) second).getCreatedAt());
    }
}
