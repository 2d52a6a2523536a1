/*
 * Keeps a list of archived items in LiveData and leaves the actual load, delete and recover work
 * to subclasses through three suspend functions. Loading replaces the whole list with what the
 * subclass returns. Delete and recover run the subclass operation first. They then remove the
 * returned items from the held list by id, and emit those same items on a new LiveData for the
 * caller.
 */
package com.jalrezo.masterapp.projects.archive

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import archived.Identifiable
import base.BaseViewModel
import kotlinx.coroutines.launch
import resource.Resource

@Keep
abstract class ArchivedObjectsViewModel<T : Identifiable> : BaseViewModel() {
    val _archivedObjects = MutableLiveData<Resource<List<T>>>()
    val archivedObjects: LiveData<Resource<List<T>>> = _archivedObjects

    abstract suspend fun executeLoadArchivedObjects(): List<T>
    abstract suspend fun executeDeleteObjects(objects: List<T>): List<T>
    abstract suspend fun executeRecoverObjects(objects: List<T>): List<T>

    fun loadArchivedObjects() {
        viewModelScope.launch {
            _archivedObjects.postValue(Resource.success(executeLoadArchivedObjects()))
        }
    }

    // Removes the given objects from the current list; a null list clears it
    fun replaceList(list: List<T>?) {
        val currentList = archivedObjects.value?.data ?: emptyList()
        val resultList = list?.let { newItems ->
            val newIds = newItems.map { it.id }
            // Matching is by id, not by equality, so current ids 1, 2, 3 with returned id 2 leave
            // 1 and 3.
            currentList.filterNot { newIds.contains(it.id) }
        } ?: emptyList()

        _archivedObjects.postValue(Resource.success(resultList))
    }

    /**
     * The liveData builder starts this block only once the returned LiveData has an active
     * observer. If nothing observes it, the delete never runs.
     */
    fun deleteObjects(objects: List<T>) = liveData(io) {
        val deleted = executeDeleteObjects(objects)
        // The shared list is updated before the result is emitted, so observers of archivedObjects
        // lose the deleted items as the caller sees success.
        replaceList(deleted)
        emit(Resource.success(deleted))
    }

    fun recoverObjects(objects: List<T>) = liveData(io) {
        val recovered = executeRecoverObjects(objects)
        replaceList(recovered)
        emit(Resource.success(recovered))
    }
}
