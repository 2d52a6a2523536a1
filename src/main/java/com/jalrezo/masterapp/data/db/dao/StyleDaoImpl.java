/*
 * Provides Room data access for Style rows. Writes cast their argument and run a StyleWriteAction
 * or BatchWriteAction through DBUtil.performSuspending as a transactional write. count and getAll
 * are blocking read-only queries that run on the calling thread and return their result directly.
 * The action objects get this DAO, which carries the adapters built in the constructor.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.dao.BaseDao;
import com.jalrezo.masterapp.data.model.local.Style;

import java.util.List;

public final class StyleDaoImpl implements BaseDao {
    /**
     * Read by every write and query here; it is the first argument of each DBUtil call.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * Code 1 selects this DAO's variant of the insert adapter class that DaoFactory also builds,
     * there with code 0.
     */
    public final StyleAndLogEventInsertAdapter insertAdapter;

    public final MixedEntityDeleteUpdateAdapter deleteAdapter;

    /**
     * Delete, update and the upsert's update half all use MixedEntityDeleteUpdateAdapter, told
     * apart only by codes 5, 6 and 7.
     */
    public final MixedEntityDeleteUpdateAdapter updateAdapter;

    public final androidx.room.EntityUpsertAdapter upsertAdapter;

    public StyleDaoImpl(androidx.room.RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new StyleAndLogEventInsertAdapter(1);
        this.deleteAdapter = new MixedEntityDeleteUpdateAdapter(5);
        this.updateAdapter = new MixedEntityDeleteUpdateAdapter(6);
        this.upsertAdapter = new androidx.room.EntityUpsertAdapter(new StyleAndLogEventInsertAdapter(2), new MixedEntityDeleteUpdateAdapter(7));
    }

    /**
     * StyleWriteAction codes are 0 update, 1 upsert, 2 delete and 3 insert. BatchWriteAction uses
     * 0 insert, 1 upsert, 2 update and 3 delete, so a code means a different write depending on
     * the action class.
     */
    @Override
    public final Object upsert(Object o, kotlin.coroutines.Continuation continuation) {
        Style style = (Style) o;
        // Not read-only and inside a transaction. A suspension marker is returned unchanged, and a
        // finished write is reported as Unit.
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new StyleWriteAction(this, style, 1), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object upsert(List list, kotlin.coroutines.Continuation continuation) {
        // One transaction covers the whole list.
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new BatchWriteAction(this, list, 1), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object delete(Object o, kotlin.coroutines.Continuation continuation) {
        Style style = (Style) o;
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new StyleWriteAction(this, style, 2), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object delete(List list, kotlin.coroutines.Continuation continuation) {
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new BatchWriteAction(this, list, 3), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object insert(Object o, kotlin.coroutines.Continuation continuation) {
        Style style = (Style) o;
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new StyleWriteAction(this, style, 3), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object insert(List list, kotlin.coroutines.Continuation continuation) {
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new BatchWriteAction(this, list, 0), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object update(Object o, kotlin.coroutines.Continuation continuation) {
        Style style = (Style) o;
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new StyleWriteAction(this, style, 0), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object update(List list, kotlin.coroutines.Continuation continuation) {
        Object result = androidx.room.util.DBUtil.performSuspending(this.database, false, true, new BatchWriteAction(this, list, 2), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    /** The number of stored styles (the query of StyleDaoTransaction's branch 15). */
    public final long count() {
        // Blocks the calling thread until the count is read.
        return androidx.room.util.DBUtil.performBlocking(this.database, true, false, connection -> {
            androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM style");
            try {
                // COUNT(*) yields one row; if step still finds none, 0 is returned rather than
                // reading an absent column.
                return statement.step() ? statement.getLong(0) : 0L;
            } finally {
                // Closed in finally so the statement is released even if reading throws.
                statement.close();
            }
        });
    }

    /** Every stored style, by category and name (StyleListQuery, the style list's query). */
    public final List<Style> getAll() {
        // Read-only and outside a transaction; a fresh StyleListQuery is built for every call and
        // run on the supplied connection.
        return androidx.room.util.DBUtil.performBlocking(this.database, true, false, connection -> new app.data.repository.StyleListQuery().invoke(connection));
    }
}
