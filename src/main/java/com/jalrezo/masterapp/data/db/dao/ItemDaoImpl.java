/*
 * Provides Room data access for LocalSmartBaceCalibration rows in the calibrations table. Inserts,
 * updates, upserts and deletes, single or in lists, each become an EntityWriteAction or
 * BulkWriteAction. DBUtil.performSuspending runs that action as a transactional write. getByDate
 * reads one row by its createdAt value and rebuilds the calibration, passing the stored
 * recordingId text through converters.toUuid.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.dao.BaseDao;
import projects.UuidConverter;
import app.brewing.project.LocalSmartBaceCalibration;

import java.util.List;

public final class ItemDaoImpl implements database.CalibrationDao {
    /**
     * Used by getByDate to turn the recordingId column text, possibly null, into the value the
     * calibration constructor takes.
     */
    public final UuidConverter converters = new UuidConverter();

    public final androidx.room.RoomDatabase database;

    public final CalibrationInsertAdapter insertAdapter;

    /**
     * The same shared adapter class the other DAOs use, with code 4 selecting this DAO's variant.
     */
    public final MixedEntityDeleteUpdateAdapter deleteAdapter;

    public final CalibrationUpdateAdapter updateAdapter;

    /**
     * Upserts use their own insert/update pair built with code 1, apart from the code-0 adapters
     * above.
     */
    public final androidx.room.EntityUpsertAdapter upsertAdapter;

    public ItemDaoImpl(androidx.room.RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new CalibrationInsertAdapter(this, 0);
        this.deleteAdapter = new MixedEntityDeleteUpdateAdapter(4);
        this.updateAdapter = new CalibrationUpdateAdapter(this, 0);
        this.upsertAdapter = new androidx.room.EntityUpsertAdapter(new CalibrationInsertAdapter(this, 1), new CalibrationUpdateAdapter(this, 1));
    }

    /**
     * Action codes are the same for single and list writes here: 0 update, 1 upsert, 2 insert, 3
     * delete.
     */
    @Override
    public final Object upsert(LocalSmartBaceCalibration o, kotlin.coroutines.Continuation continuation) {
        LocalSmartBaceCalibration calibration = (LocalSmartBaceCalibration) o;
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new EntityWriteAction(this, calibration, 1), continuation);
        // A suspension marker is returned as is so the caller resumes later; a completed write
        // yields Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object upsert(List list, kotlin.coroutines.Continuation continuation) {
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new BulkWriteAction(this, list, 1), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object delete(LocalSmartBaceCalibration o, kotlin.coroutines.Continuation continuation) {
        LocalSmartBaceCalibration calibration = (LocalSmartBaceCalibration) o;
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new EntityWriteAction(this, calibration, 3), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object delete(List list, kotlin.coroutines.Continuation continuation) {
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new BulkWriteAction(this, list, 3), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object insert(LocalSmartBaceCalibration o, kotlin.coroutines.Continuation continuation) {
        LocalSmartBaceCalibration calibration = (LocalSmartBaceCalibration) o;
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new EntityWriteAction(this, calibration, 2), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object insert(List list, kotlin.coroutines.Continuation continuation) {
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new BulkWriteAction(this, list, 2), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object update(LocalSmartBaceCalibration o, kotlin.coroutines.Continuation continuation) {
        LocalSmartBaceCalibration calibration = (LocalSmartBaceCalibration) o;
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new EntityWriteAction(this, calibration, 0), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object update(List list, kotlin.coroutines.Continuation continuation) {
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new BulkWriteAction(this, list, 0), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    /** The stored calibration of the creation date, or null. */
    @Override
    public final Object getByDate(final long createdAt, kotlin.coroutines.Continuation continuation) {
        // Read-only (true) and outside a transaction (false), unlike the writes above; the lambda
        // runs on the connection Room provides.
        return androidx.room.util.DBUtil.performSuspending(this.database, true, false, (kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, LocalSmartBaceCalibration>) connection -> {
            androidx.sqlite.SQLiteStatement s = connection.prepare("SELECT createdAt, calibrationData, deviceAddress, recordingId FROM calibrations WHERE createdAt = ?");
            try {
                // Parameter indexes start at 1, while column indexes start at 0.
                s.bindLong(1, createdAt);
                // No matching row gives null. When several rows share the createdAt value, only
                // the first row stepped to is returned.
                if (!s.step()) return null;
                // Columns 2 and 3 are checked for NULL before reading, so a missing deviceAddress
                // becomes null and a missing recordingId reaches toUuid as null. createdAt and
                // calibrationData are read without that check.
                return new LocalSmartBaceCalibration(s.getLong(0), s.getText(1), s.isNull(2) ? null : s.getText(2), converters.toUuid(s.isNull(3) ? null : s.getText(3)));
            } finally {
                // Closing in finally frees the prepared statement even when binding or mapping
                // throws.
                s.close();
            }
        }, continuation);
    }
}
