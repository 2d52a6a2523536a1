package app.recording

import app.brewing.project.ApiNamedValue

internal suspend fun ProjectViewModel.insertCustomType(newCustomType: String) {
    // The name is assigned again after construction, so it is set whatever the constructor does
    // with its argument.
    val customType = ApiNamedValue(newCustomType)
    customType.name = newCustomType
    entryRepository.insert(customType)
}
