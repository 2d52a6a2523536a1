package app.subscription

/**
 * Event that sets the loading flag (the data class whose lowered Java form is UpdateIsLoading.java;
 * its callers pass the flag by name).
 */
data class UpdateIsLoading(val isLoading: Boolean) : ViewAction()
