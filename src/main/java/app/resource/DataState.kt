package app.resource

/**
 * The state of data loaded for the screens: a success with its data ([IntValueWrapper]), an
 * error ([ErrorState]) or the data kept offline ([OfflineState]).
 */
sealed class DataState
