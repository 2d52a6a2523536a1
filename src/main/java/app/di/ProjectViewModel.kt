package app.di

import app.state2.BaseViewModel
import initializers.LazyInitializer
import app.data.dao.SyncableDao

class ProjectViewModel constructor(val projectRepository: SyncableDao) : BaseViewModel() {

    /**
     * The lazy value is built from initializer 19 on first access only.
     */
    private val navHostController by lazy(LazyInitializer(19))


}
