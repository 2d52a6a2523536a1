package app.theme;

import md.Q_2;
import md.z_2;

import td.d_2;
import td.e_2;

import vb.b_2;

/**
 * The class is abstract and only exposes a static accessor.
 */
public abstract class ColorSchemeProvider implements b_2 {

    /**
     * Returns {@code d_2.b} after passing it to {@code hb.b_2.h}.
     */
    public static z_2 getDefaultSettings() {
        // This value is read but never used afterwards.
        e_2 loadedValue = Q_2.a;
        d_2 coroutineDispatcher = d_2.b;
        // The dispatcher is passed to hb.b_2.h before it is returned.
        hb.b_2.h(coroutineDispatcher);
        return coroutineDispatcher;
    }

}
