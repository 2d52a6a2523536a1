package app.recording

import com.jalrezo.masterapp.data.model.local.RecordingCustomValue as ApiNamedValue

internal suspend fun ProjectViewModel.deleteCustomType(customType: ApiNamedValue) {
    // Marked deleted, so the sync still sees it while the live list hides it.
    customType.syncState = com.jalrezo.masterapp.data.model.local.SyncState.deleted
    return entryRepository.update(customType)
}
