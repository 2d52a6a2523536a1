package app.di

import app.brewing.project.Project
import app.data.repository.ProjectRepositoryImpl
import kotlinx.coroutines.flow.first

suspend fun StartupViewModel.migrateDataStore(project: Project) {
    val dataStore = dataStoreRepository
    val preferences = dataStore.hasCreatedDefaultProjectFlow.first()
    // Inserts the default project (without a push) only until it has been created once, then marks
    // it created.
    if (!preferences) {
        (projectRepository as ProjectRepositoryImpl).insertAndSync(project, false)
        dataStore.markDefaultProjectCreated()
    }
}
