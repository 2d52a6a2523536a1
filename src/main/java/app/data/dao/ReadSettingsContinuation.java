/*
 * Declares a suspend-style data-access contract for Recipe entities: each operation takes a
 * trailing Continuation and returns Object, either the result or the suspended marker. Plain
 * writes take a BaseEntity, while the AndSync, Offline and Relationships writes need a
 * SyncableEntity, and each write has a single-entity overload and a list overload. Unlike the
 * sibling DAOs it has no deleteAllCustom. Instead it adds sorted and per-id LiveData reads, two
 * typed Recipe list loads and a row count, with the API mapping methods redeclared from
 * ApiModelMapper.
 */
package app.data.dao;

import app.api.ApiModelMapper;
import app.brewing.project.Recipe;
import app.brewing.project.SyncableEntity;
import stability.BaseEntity;
import app.sync.model.Syncable;

import androidx.lifecycle.LiveData;

import com.jalrezo.masterapp.enums.SortOption;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface ReadSettingsContinuation extends ApiModelMapper {
   Object delete(BaseEntity entity, Continuation continuation);

   Object delete(List entities, Continuation continuation);

   Object deleteAndSync(SyncableEntity entity, boolean syncNow, Continuation continuation);

   Object deleteAndSync(List entities, boolean syncNow, Continuation continuation);

   Object deleteOffline(SyncableEntity entity, Continuation continuation);

   Object deleteOffline(List entities, Continuation continuation);

   Object deleteRelationships(SyncableEntity entity, Continuation continuation);

   Object deleteRelationships(List entities, Continuation continuation);

   @Override
   Object fromApiModel(Syncable apiModel, SyncableEntity entity, Continuation continuation);

   /**
    * Takes an untyped Object id, while the per-id live reads below take a UUID.
    */
   Object get(Object id, Continuation continuation);

   Object getAll(Continuation continuation);

   /**
    * The only read here that takes a SortOption; the other reads have no sort parameter.
    */
   LiveData getAllLiveWithData(SortOption sortOption);

   /**
    * Both getAllSyncable and loadRecipes resume with a List of Recipe, and the interface does not
    * say which rows each one returns.
    */
   Object getAllSyncable(Continuation<? super List<Recipe>> continuation);

   LiveData getLive(UUID id);

   LiveData getLiveWithStyle(UUID id);

   Object insert(BaseEntity entity, Continuation continuation);

   Object insert(List entities, Continuation continuation);

   Object insertAndSync(SyncableEntity entity, boolean syncNow, Continuation continuation);

   Object insertAndSync(List entities, boolean syncNow, Continuation continuation);

   Object loadRecipes(Continuation<? super List<Recipe>> continuation);

   /**
    * Redeclared from ApiModelMapper, so one implementation serves both interfaces.
    */
   @Override
   Object makeSyncRequest_gIAlu_s(List entities, Continuation continuation);

   /**
    * Resumes with a Long count, which arrives boxed because the result of a suspend call is
    * returned as Object.
    */
   Object numberOfRecipes(Continuation<? super Long> continuation);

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
