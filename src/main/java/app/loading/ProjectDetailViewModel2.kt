package app.loading

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.data.dao.SyncableDao
import app.state2.BaseViewModel

class ProjectDetailViewModel2(
    val projectRepository: SyncableDao,
) : BaseViewModel() {

    val projectNameLive = MutableLiveData<String?>()

    /**
     * Every new value of projectNameLive switches the source to a new LiveData built by
     * DecryptContinuation.
     */
    val projectNameFlow = projectNameLive.switchMap(DecryptContinuation(this, 2))

    /**
     * Holds the name being edited; ProjectNameSaveJob reads it when saving.
     */
    val projectNameState = mutableStateOf<String?>(null)
}
