/*
 * Produces its result from one helper call that receives the list, three null arguments, an
 * ArgumentMapper constructed with 5, and a final 31.
 */
package app.data.migration;

import com.jalrezo.masterapp.data.db.AppDatabase;

import java.util.List;

import kotlin.collections.u_2;

import app.ui.widgets.ArgumentMapper;

public final class DatabaseListFormatter {
    public static final String formatList(List list) {
        VersionMigration migration = AppDatabase.Companion;
        return u_2.a0(list, null, null, null, new ArgumentMapper(5), 31);
    }
}
