/*
 * Wraps a SyncService in a ViewModel, which outlives configuration changes.
 */
package app.account

import androidx.lifecycle.ViewModel
import app.data.sync.SyncService

class AccountSyncViewModel(val syncService: SyncService) : ViewModel()
