package app.di

import androidx.datastore.preferences.core.edit
import app.brewing.project.Project
import app.data.repository2.OfflineFirstProjectRepository
import kotlinx.coroutines.flow.first

suspend fun StartupViewModel.migrateDataStore(project: Project) {
    val dataStore = dataStoreRepository
    val preferences = dataStore.dataFlow.first()
    // Inserts and syncs the project only when the flag read from the data flow is false, then runs
    // an empty edit.
    if (!preferences) {
        (projectRepository as OfflineFirstProjectRepository).insertAndSync(project, false)
        dataStore.dataStore.edit { }
    }
}
