/*
 * Suspending data-access object over a Room database for InstrumentAssociation rows. Every method
 * wraps a small action object in DBUtil.performSuspending. The lookup runs read-only and outside a
 * transaction, and every write runs writable inside a transaction. Each action object receives
 * this DAO, so it can reach the adapters and converter held in the public fields. Write methods
 * return Unit once the work has finished and pass the coroutine suspension marker back unchanged.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import com.jalrezo.masterapp.data.db.dao.BaseDao;
import projects.UuidConverter;
import app.brewing.project.InstrumentAssociation;

import java.util.List;
import java.util.UUID;

public final class RecordDao implements BaseDao {
    /**
     * Public like the other fields, so objects that hold this DAO, such as the action objects
     * built below, can reach it.
     */
    public final UuidConverter converters = new UuidConverter();
    public final RoomDatabase database;
    public final InstrumentAssociationInsertAdapter insertAdapter;
    public final MixedEntityDeleteUpdateAdapter deleteAdapter;
    public final InstrumentAssociationUpdateAdapter updateAdapter;
    public final androidx.room.EntityUpsertAdapter upsertAdapter;

    public RecordDao(RoomDatabase database) {
        this.database = database;
        // Adapters are built with this DAO and an int selector. Insert and update use selector 0
        // here, while the pair inside the upsert adapter uses selector 1, so they are separate
        // instances with different selectors.
        insertAdapter = new InstrumentAssociationInsertAdapter(this, 0);
        // The delete adapter takes only a selector, 2, and no DAO reference.
        deleteAdapter = new MixedEntityDeleteUpdateAdapter(2);
        updateAdapter = new InstrumentAssociationUpdateAdapter(this, 0);
        // Upserts combine an insert adapter with an update adapter
        upsertAdapter = new androidx.room.EntityUpsertAdapter(new InstrumentAssociationInsertAdapter(this, 1), new InstrumentAssociationUpdateAdapter(this, 1));
    }

    public final Object findByUuid(UUID uuid, kotlin.coroutines.Continuation<? super List<InstrumentAssociation>> continuation) {
        // Read-only (true) and outside a transaction (false). The result is returned as it is:
        // either the list of associations for the UUID or the suspension marker.
        return androidx.room.util.DBUtil.performSuspending(database, true, false, new InstrumentAssociationsOfProject(this, uuid), (kotlin.coroutines.Continuation) continuation);
    }

    public final Object updateNameByUuid(String str, UUID uuid, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Writable and transactional; the action gets the UUID, the new name and selector 0.
        Object result = androidx.room.util.DBUtil.performSuspending(database, false, true, new InstrumentAssociationQuery(this, uuid, str, 0), (kotlin.coroutines.Continuation) continuation);
        // When the work has suspended, the marker must go back up so the coroutine resumes later.
        // Returning Unit here instead would end the call before the update finishes.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object delete(Object entity, kotlin.coroutines.Continuation continuation) {
        // An argument that is not an InstrumentAssociation fails here with ClassCastException,
        // before any database work.
        InstrumentAssociation record = (InstrumentAssociation) entity;
        // Single-entity selectors: update 0, delete 1, insert 2, upsert 3.
        Object result = androidx.room.util.DBUtil.performSuspending(database, false, true, new InstrumentAssociationWriteAction(this, record, 1), continuation);
        return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
    }

    public final Object deleteAll(kotlin.coroutines.Continuation continuation) {
        // Uses the same action class as findByUuid, but with a null UUID and in a writable
        // transaction rather than a read-only call.
        Object result = androidx.room.util.DBUtil.performSuspending(database, false, true, new InstrumentAssociationsOfProject(this, null), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object insert(Object entity, kotlin.coroutines.Continuation continuation) {
        InstrumentAssociation record = (InstrumentAssociation) entity;
        Object result = androidx.room.util.DBUtil.performSuspending(database, false, true, new InstrumentAssociationWriteAction(this, record, 2), continuation);
        return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
    }

    @Override
    public final Object update(Object entity, kotlin.coroutines.Continuation continuation) {
        InstrumentAssociation record = (InstrumentAssociation) entity;
        Object result = androidx.room.util.DBUtil.performSuspending(database, false, true, new InstrumentAssociationWriteAction(this, record, 0), continuation);
        return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
    }

    @Override
    public final Object upsert(Object entity, kotlin.coroutines.Continuation continuation) {
        InstrumentAssociation record = (InstrumentAssociation) entity;
        Object result = androidx.room.util.DBUtil.performSuspending(database, false, true, new InstrumentAssociationWriteAction(this, record, 3), continuation);
        return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
    }

    @Override
    public final Object delete(List list, kotlin.coroutines.Continuation continuation) {
        // List selectors differ from the single-entity ones: delete 0, update 1, insert 2, upsert
        // 3. For example, update(list) passes 1 where update(entity) passes 0.
        Object result = androidx.room.util.DBUtil.performSuspending(database, false, true, new InstrumentAssociationListWriteAction(this, list, 0), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object insert(List list, kotlin.coroutines.Continuation continuation) {
        // The raw list is passed on here without checks or copying.
        Object result = androidx.room.util.DBUtil.performSuspending(database, false, true, new InstrumentAssociationListWriteAction(this, list, 2), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object update(List list, kotlin.coroutines.Continuation continuation) {
        Object result = androidx.room.util.DBUtil.performSuspending(database, false, true, new InstrumentAssociationListWriteAction(this, list, 1), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object upsert(List list, kotlin.coroutines.Continuation continuation) {
        Object result = androidx.room.util.DBUtil.performSuspending(database, false, true, new InstrumentAssociationListWriteAction(this, list, 3), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
