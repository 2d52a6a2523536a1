package app.screen.wort

/**
 * Confirms the SmartRef settings note: it is not shown again (and the calculations badge goes).
 */
suspend fun ClearPreferencesSuspend(viewModel: SmartRefViewModel) {
    viewModel.dataStoreRepository.hideConfirmSmartRefSettings()
}
