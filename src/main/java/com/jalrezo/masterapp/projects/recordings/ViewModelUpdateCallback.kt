package com.jalrezo.masterapp.projects.recordings

import instrument.InstrumentType
import kotlinx.coroutines.flow.update
import java.util.Date

// Lambdas updating the instrument type and the start date, selected by kind
class ViewModelUpdateCallback(@JvmField val viewModel: RecordingOptionsViewModel, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects an InstrumentType; any other kind treats the value as the start
                // Date, so a wrong type fails the cast.
                val type = p1 as InstrumentType
                viewModel.selectedProjectState.update { type }
            }
            else -> viewModel.startDateState.value = p1 as Date
        }
    }
}
