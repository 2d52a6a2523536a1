package app.graph;

import app.brewing.project.ProjectData;

import java.util.Comparator;

import util.CollectionUtils;

/**
 * Orders project data by creation time, ascending.
 */
public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // compareValues also accepts null creation times.
        return CollectionUtils.compareValues(((ProjectData) first).createdAt, ((ProjectData) second).createdAt);
    }
}
