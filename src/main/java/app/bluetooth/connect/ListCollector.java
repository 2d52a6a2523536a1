package app.bluetooth.connect;

import Hb.B_2;

public final class ListCollector implements pd.j_2 {
    public static final ListCollector INSTANCE = new ListCollector();

    /**
     * Discards each emitted list; every emission just returns B_2.a.
     */
    @Override
    public Object emit(Object list, Kb.c_2 continuation) {
        return B_2.a;
    }
}
