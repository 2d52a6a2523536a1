package app.di

import com.jalrezo.masterapp.MasterApp

/**
 * Sets every stored project data entry to "specificGravity2020Wine" and saves it without pushing.
 */
class GravityFieldUpdater(
    private val app: MasterApp
)
{
    suspend fun updateGravityFields(){
        app.projectDataRepository.getAllOnce().forEach {
            it.manualUnit = "specificGravity2020Wine"
            // Each entry is saved on its own as it is changed, not as a batch.
            app.projectDataRepository.updateAndSync(it, false)
        }
    }
}
