/*
 * Keeps a SyncableDao as projectRepository and adds nothing to BaseViewModel.
 */
package app.di

import app.state2.BaseViewModel
import app.data.dao.SyncableDao

class ProjectViewModel constructor(val projectRepository: SyncableDao) : BaseViewModel() {

}
