/*
 * Builds a lookup from I_2.d_2 ordinals to switch labels: TRUNCATE gives 1, WRITE_AHEAD_LOGGING
 * gives 2 and any other constant 0, and a missing constant's NoSuchFieldError is ignored.
 */
package androidx.room;

public abstract class b_2 {
    public static final int[] $SwitchMap$androidx$room$I_2$d_2;

    static {
        int[] map = new int[I_2.d_2.values().length];
        try {
            map[I_2.d_2.TRUNCATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[I_2.d_2.WRITE_AHEAD_LOGGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$room$I_2$d_2 = map;
    }
}
