package app.di

import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(private val viewModel: StartupViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // postValue lets emit run off the main thread; values posted quickly may merge so only the
        // last one is seen.
        viewModel.mutableStatus.postValue(value)
    }
}
