/*
 * Holds the repositories, value DAO and observable UI state that the recording extension functions
 * in this package use. insertReading reads conversion parameters from dataStoreRepository and
 * saves through recordRepository, while RecordingDefaultSync reads titleState and writes through
 * valueDao and recordRepository.
 */
package app.recording3

import app.data.dao.LogRepository
import app.data.repository.ProjectDataRepositoryImpl
import app.settings3.SettingsRepository
import app.data.repository.RecordingRepository
import app.data.repository.ValueDao
import com.jalrezo.masterapp.extensions.SwipeConfiguration
import app.state2.BaseViewModel
import app.batch.RecipeFlowCollector
import app.t2.ObservableBool
import app.t2.ObservableValue

class RecordingViewModel(
    val dataStoreRepository: SettingsRepository,val logRepository: LogRepository, val recordRepository: ProjectDataRepositoryImpl, val recordingRepository: RecordingRepository, val valueDao: ValueDao
) : BaseViewModel() {
    var busy: Boolean = false
    val unitFormatter = RecipeFlowCollector(dataStoreRepository.settingsFlow, 3)
    /**
     * RecordingDefaultSync parses this text as a number; text that fails parseDouble makes it emit
     * an error instead of saving a value.
     */
    val titleState = ObservableValue("")
    val editingState = ObservableBool(false)
    val searchState = ObservableValue("")
    val descriptionState = ObservableValue("This is a description from ViewModel")
    val progressState = ObservableBool(
        isVisible = false
    )
    val visibleState = ObservableBool(true)
    val selectedState = ObservableValue<String?>()
    var sliderState = SwipeConfiguration(0f, false)


    /**
     * Fetched once when the view model is constructed.
     */
    val allValuesLive = recordingRepository.getAllLive()


}
