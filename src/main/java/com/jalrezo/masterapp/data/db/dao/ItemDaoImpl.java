package com.jalrezo.masterapp.data.db.dao;

import base.BaseDao;
import projects.UuidConverter;
import app.brewing.project.LocalSmartBaceCalibration;

import java.util.List;

/**
 * Data access for LocalSmartBaceCalibration rows; every write runs through the database with the
 * flags false, true, and the result is mapped to the unit value unless the call suspended.
 */
public final class ItemDaoImpl implements BaseDao {
    public final UuidConverter converters = new UuidConverter();

    public final androidx.room.I_2 database;

    public final CalibrationInsertAdapter insertAdapter;

    public final MixedEntityDeleteUpdateAdapter deleteAdapter;

    public final CalibrationUpdateAdapter updateAdapter;

    public final androidx.room.h upsertAdapter;

    public ItemDaoImpl(androidx.room.I_2 db) {
        this.database = db;
        // Adapter 0 serves plain insert and update; the index 1 instances are paired only inside
        // the upsert adapter.
        this.insertAdapter = new CalibrationInsertAdapter(this, 0);
        this.deleteAdapter = new MixedEntityDeleteUpdateAdapter(4);
        this.updateAdapter = new CalibrationUpdateAdapter(this, 0);
        // The upsert adapter combines an insert adapter and an update adapter instead of reusing
        // the fields above.
        this.upsertAdapter = new androidx.room.h(new CalibrationInsertAdapter(this, 1), new CalibrationUpdateAdapter(this, 1));
    }

    @Override
    public final Object upsert(Object o, Kb.c_2 continuation) {
        LocalSmartBaceCalibration calibration = (LocalSmartBaceCalibration) o;
        Object result = qa.d_2.G(continuation, new EntityWriteAction(this, calibration, 1), this.database, false, true);
        // A suspended result must be passed back unchanged so the coroutine can resume; any
        // finished result is replaced by the unit value.
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object upsert(List list, Kb.c_2 continuation) {
        // The list overloads use BulkWriteAction with the same branch numbers as the single-entity
        // forms: 1 upsert, 3 delete, 2 insert, 0 update.
        Object result = qa.d_2.G(continuation, new BulkWriteAction(this, list, 1), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object delete(Object o, Kb.c_2 continuation) {
        LocalSmartBaceCalibration calibration = (LocalSmartBaceCalibration) o;
        Object result = qa.d_2.G(continuation, new EntityWriteAction(this, calibration, 3), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object delete(List list, Kb.c_2 continuation) {
        Object result = qa.d_2.G(continuation, new BulkWriteAction(this, list, 3), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object insert(Object o, Kb.c_2 continuation) {
        LocalSmartBaceCalibration calibration = (LocalSmartBaceCalibration) o;
        Object result = qa.d_2.G(continuation, new EntityWriteAction(this, calibration, 2), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object insert(List list, Kb.c_2 continuation) {
        Object result = qa.d_2.G(continuation, new BulkWriteAction(this, list, 2), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object update(Object o, Kb.c_2 continuation) {
        LocalSmartBaceCalibration calibration = (LocalSmartBaceCalibration) o;
        Object result = qa.d_2.G(continuation, new EntityWriteAction(this, calibration, 0), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }

    @Override
    public final Object update(List list, Kb.c_2 continuation) {
        Object result = qa.d_2.G(continuation, new BulkWriteAction(this, list, 0), this.database, false, true);
        return result == Lb.a_2.COROUTINE_SUSPENDED ? result : Hb.B_2.a;
    }
}
