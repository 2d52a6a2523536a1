/*
 * Suspend-style data-access contract for RecordingAdditionalValue rows with no sync or API mapping
 * members. Plain insert, update, upsert and delete each take either one BaseEntity or a list, and
 * reads return all rows or the rows for one recording id.
 */
package app.data.dao;

import app.brewing.project.RecordingAdditionalValue;
import stability.BaseEntity;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface ChooseRecordingViewModel {
   Object delete(BaseEntity entity, Continuation continuation);

   Object delete(List entities, Continuation continuation);

   Object getAll(Continuation<? super List<RecordingAdditionalValue>> continuation);

   /**
    * Same result type as getAll, narrowed to the rows that match the given UUID.
    */
   Object getAllByRecordingId(UUID recordingId, Continuation<? super List<RecordingAdditionalValue>> continuation);

   LiveData getAllLive();

   Object insert(BaseEntity entity, Continuation continuation);

   Object insert(List entities, Continuation continuation);

   Object update(BaseEntity entity, Continuation continuation);

   Object update(List entities, Continuation continuation);

   Object upsert(BaseEntity entity, Continuation continuation);

   Object upsert(List entities, Continuation continuation);
}
