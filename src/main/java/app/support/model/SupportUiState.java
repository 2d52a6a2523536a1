/*
 * Immutable bundle of an Extent, a list, a DimensionsHolder and a string. The constructor takes
 * the holder third and the string last, unlike the field order, so callers must follow the
 * constructor order.
 */
package app.support.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SupportUiState {
    public static final int DEFAULT_VALUE;
    public final Extent extent;
    /**
     * Stored by reference as passed, not copied.
     */
    public final List dimensions;
    public final String metrics;
    public final DimensionsHolder message;

    static {
        DEFAULT_VALUE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public SupportUiState(Extent extent, List dimensions, DimensionsHolder message, String metrics) {
        this.extent = extent;
        this.dimensions = dimensions;
        this.message = message;
        this.metrics = metrics;
    }
}
