/*
 * Builds, at class load, an int array from SortOption ordinal to case number, pairing each
 * ordering as ascending then descending: alphabetically 1 and 2, createdAt 3 and 4, updatedAt 5
 * and 6.
 */
package app.common2;

import com.jalrezo.masterapp.enums.SortOption;

// Ordinal-to-case lookup table for switches over SortOption.
public abstract class SortOptionMap {
    public static final int[] $SwitchMap$com$jalrezo$masterapp$enums$SortOption;

    static {
        // Sized to values().length and zero-filled, so any SortOption that is left out or fails to
        // resolve maps to 0.
        int[] map = new int[SortOption.values().length];
        try {
            map[SortOption.alphabeticallyAsc.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortOption.alphabeticallyDesc.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortOption.createdAtAsc.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortOption.createdAtDesc.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortOption.updatedAtAsc.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[SortOption.updatedAtDesc.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalrezo$masterapp$enums$SortOption = map;
    }
}
