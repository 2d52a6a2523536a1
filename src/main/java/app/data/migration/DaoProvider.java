/*
 * Creates data-access objects for one database instance. Each DaoProvider stores a database and an
 * integer selector, and invoke() turns the selector into one concrete DAO class built around that
 * database. Because it implements Kotlin's zero-argument function interface, an instance can be
 * passed wherever such a function is expected. Every case calls a constructor, so repeated
 * invoke() calls return new DAO objects rather than one shared object.
 */
package app.data.migration;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.data.db.dao.DaoFactory;
import com.jalrezo.masterapp.data.db.dao.EntityDao;
import com.jalrezo.masterapp.data.db.dao.FeedDao;
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl;
import com.jalrezo.masterapp.data.db.dao.ItemDaoImpl;
import com.jalrezo.masterapp.data.db.dao.ProjectDao;
import com.jalrezo.masterapp.data.db.dao.ProjectEntityDaoImpl;
import com.jalrezo.masterapp.data.db.dao.ProjectRecordingDao;
import com.jalrezo.masterapp.data.db.dao.RecipeDaoImpl;
import com.jalrezo.masterapp.data.db.dao.RecordDao;
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDaoImpl;
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDaoImpl;
import com.jalrezo.masterapp.data.db.dao.RecordingLabelDaoImpl;
import com.jalrezo.masterapp.data.db.dao.StyleDaoImpl;

public final class DaoProvider implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selects the DAO class that invoke() builds. Values 0 through 12 each have their own case,
     * and any other value, including a negative one, goes to the default branch.
     */
    public final int daoId;
    /**
     * Passed unchanged to the constructor of whichever DAO is built, so every DAO from this
     * provider works on the same database.
     */
    public final AppDatabase_Impl database;

    public DaoProvider(AppDatabase_Impl database, int daoId) {
        this.daoId = daoId;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        AppDatabase_Impl idb = this.database;
        // For example, daoId 7 yields a RecordDao and daoId 11 a DaoFactory, while 13 or -1 both
        // yield a FeedDao through the default branch.
        switch (this.daoId) {
            case 0: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new ProjectEntityDaoImpl(idb);
            }
            case 1: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new StyleDaoImpl(idb);
            }
            case 2: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new RecipeDaoImpl(idb);
            }
            case 3: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new RecordingLabelDaoImpl(idb);
            }
            case 4: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new RecordingCustomValueDaoImpl(idb);
            }
            case 5: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new RecordingAdditionalValueDaoImpl(idb);
            }
            case 6: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new InstrumentDaoImpl(idb);
            }
            case 7: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new RecordDao(idb);
            }
            case 8: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new ItemDaoImpl(idb);
            }
            case 9: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new ProjectRecordingDao(idb);
            }
            case 10: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new ProjectDao(idb);
            }
            case 11: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new DaoFactory(idb);
            }
            case 12: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new EntityDao(idb);
            }
            default: {
                int i = AppDatabase_Impl.FIRST_INDEX;
                return new FeedDao(idb);
            }
        }
    }
}
