/*
 * Declares a data-access contract whose operations are Kotlin suspend functions as seen from Java:
 * each takes a trailing Continuation and returns Object, which is either the result or the
 * suspended marker. Plain writes take a BaseEntity, while the AndSync, Offline and Relationships
 * writes require a SyncableEntity. Every write except deleteAllCustom has a single-entity overload
 * and a list overload. Reads cover lookup by id, all rows, a LiveData of all rows and the syncable
 * rows as ApiNamedValue, and the API mapping methods are redeclared from ApiModelMapper.
 */
package app.data.dao;

import app.api.ApiModelMapper;
import app.brewing.project.ApiNamedValue;
import app.brewing.project.SyncableEntity;
import stability.BaseEntity;
import app.sync.model.Syncable;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AddBatchSerializerCompanion extends ApiModelMapper {
   Object delete(BaseEntity entity, Continuation continuation);

   Object delete(List entities, Continuation continuation);

   Object deleteAllCustom(Continuation<? super Unit> continuation);

   Object deleteAndSync(SyncableEntity entity, boolean syncNow, Continuation continuation);

   Object deleteAndSync(List entities, boolean syncNow, Continuation continuation);

   Object deleteOffline(SyncableEntity entity, Continuation continuation);

   Object deleteOffline(List entities, Continuation continuation);

   Object deleteRelationships(SyncableEntity entity, Continuation continuation);

   Object deleteRelationships(List entities, Continuation continuation);

   @Override
   Object fromApiModel(Syncable apiModel, SyncableEntity entity, Continuation continuation);

   /**
    * The id is typed Object, so this interface leaves the key type to its implementations.
    */
   Object get(Object id, Continuation continuation);

   Object getAll(Continuation continuation);

   LiveData getAllLive();

   /**
    * Unlike getAll, its continuation is typed, so it resumes with a List of ApiNamedValue.
    */
   Object getSyncable(Continuation<? super List<ApiNamedValue>> continuation);

   Object insert(BaseEntity entity, Continuation continuation);

   Object insert(List entities, Continuation continuation);

   Object insertAndSync(SyncableEntity entity, boolean syncNow, Continuation continuation);

   Object insertAndSync(List entities, boolean syncNow, Continuation continuation);

   /**
    * Redeclared from ApiModelMapper, so one implementation serves both interfaces.
    */
   @Override
   Object makeSyncRequest_gIAlu_s(List entities, Continuation continuation);

   @Override
   Object toApiModel(SyncableEntity entity, Continuation continuation);

   Object update(BaseEntity entity, Continuation continuation);

   Object update(List entities, Continuation continuation);

   Object updateAndSync(SyncableEntity entity, boolean syncNow, Continuation continuation);

   Object updateAndSync(List entities, boolean syncNow, Continuation continuation);

   Object upsert(BaseEntity entity, Continuation continuation);

   Object upsert(List entities, Continuation continuation);

   Object upsertAndSync(SyncableEntity entity, boolean syncNow, Continuation continuation);

   Object upsertAndSync(List entities, boolean syncNow, Continuation continuation);
}
