package app.screen.wort

/**
 * Clears every stored preference through the view model's repository.
 */
suspend fun ClearPreferencesSuspend(viewModel: SmartRefViewModel) {
    viewModel.dataStoreRepository.clearPreferences()
}
