package app.recording

import app.brewing.project.ApiNamedValue

internal suspend fun ProjectViewModel.deleteCustomType(customType: ApiNamedValue) {
    // Deletes the custom type and syncs the change, passing source as true.
    return entryRepository.deleteAndSync(customType, source = true)
}
