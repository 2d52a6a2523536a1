package com.jalrezo.masterapp.data.db.dao;

import base.BaseDao;
import com.jalrezo.masterapp.data.model.local.Style;

import java.util.List;

/**
 * Data access for Style rows; writes run with the flags false, true and return the unit value
 * unless the call suspended.
 */
public final class StyleDaoImpl implements BaseDao {
    public final androidx.room.I_2 database;

    public final StyleAndLogEventInsertAdapter insertAdapter;

    public final MixedEntityDeleteUpdateAdapter deleteAdapter;

    public final MixedEntityDeleteUpdateAdapter updateAdapter;

    public final androidx.room.h upsertAdapter;

    public StyleDaoImpl(androidx.room.I_2 db) {
        this.database = db;
        this.insertAdapter = new StyleAndLogEventInsertAdapter(1);
        this.deleteAdapter = new MixedEntityDeleteUpdateAdapter(5);
        this.updateAdapter = new MixedEntityDeleteUpdateAdapter(6);
        // Upsert pairs insert adapter index 2 with update adapter index 7, separate from the plain
        // adapters 1 and 6.
        this.upsertAdapter = new androidx.room.h(new StyleAndLogEventInsertAdapter(2), new MixedEntityDeleteUpdateAdapter(7));
    }

    @Override
    public final Object upsert(Object o, Kb.c_2 continuation) {
        Style style = (Style) o;
        // StyleWriteAction branches: 1 upsert, 2 delete, 3 insert, 0 update.
        Object result = qa.d_2.G(continuation, new StyleWriteAction(this, style, 1), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object upsert(List list, Kb.c_2 continuation) {
        // BatchWriteAction uses a different numbering from StyleWriteAction: 1 upsert, 3 delete, 0
        // insert, 2 update; keep each pair in step with its action class.
        Object result = qa.d_2.G(continuation, new BatchWriteAction(this, list, 1), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object delete(Object o, Kb.c_2 continuation) {
        Style style = (Style) o;
        Object result = qa.d_2.G(continuation, new StyleWriteAction(this, style, 2), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object delete(List list, Kb.c_2 continuation) {
        Object result = qa.d_2.G(continuation, new BatchWriteAction(this, list, 3), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object insert(Object o, Kb.c_2 continuation) {
        Style style = (Style) o;
        Object result = qa.d_2.G(continuation, new StyleWriteAction(this, style, 3), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object insert(List list, Kb.c_2 continuation) {
        Object result = qa.d_2.G(continuation, new BatchWriteAction(this, list, 0), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object update(Object o, Kb.c_2 continuation) {
        Style style = (Style) o;
        Object result = qa.d_2.G(continuation, new StyleWriteAction(this, style, 0), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object update(List list, Kb.c_2 continuation) {
        Object result = qa.d_2.G(continuation, new BatchWriteAction(this, list, 2), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }
}
