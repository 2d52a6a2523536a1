package app.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.ApiService
import app.data.repository.LogRepositoryImpl
import app.data.repository.ProjectDataRepositoryImpl
import app.data.repository.ProjectRepositoryImpl
import app.data.repository.RecordingLabelRepositoryImpl
import app.data.sync.SyncService
import app.settings3.SettingsRepository
import app.ui.compose.BillingManager
import app.ui.compose.SubscriptionRepository
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import kotlinx.coroutines.cancelAndJoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import java.io.File

/** Jobs 10.1 and 10.9 through the settings view model: the theme is stored and shown again; premium stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val log = LogRepositoryImpl(db.logEventDao(), Dispatchers.IO)
    private val settings = SettingsRepository(
        PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "settings-vm.preferences_pb").apply { delete() } }, log,
    )
    private val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java)
    private val sync = SyncService(
        log,
        ProjectRepositoryImpl(log, settings, db.projectDao(), db.projectDataDao(), db.abvRecordingDao(), db.instrumentAssociationDao(), db.instrumentDao(), api),
        ProjectDataRepositoryImpl(log, settings, db.projectDataDao(), db.recordingAdditionalValueDao(), api),
        RecordingLabelRepositoryImpl(log, settings, db.recordingLabelDao(), api), db.recordingLabelDao(), settings, Dispatchers.IO,
    )
    private val viewModel = SettingsViewModel(settings, sync, SubscriptionRepository(BillingManager(context), settings, log, api, Dispatchers.IO))

    @After fun close() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        androidx.lifecycle.ViewModelStore().apply { put("settings", viewModel) }.clear()
        // Reads still in flight end while the test's files exist.
        runBlocking { scope.coroutineContext[kotlinx.coroutines.Job]!!.cancelAndJoin() }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        db.close()
    }

    private fun <T> await(read: () -> T, wanted: T): T = runBlocking {
        withTimeout(5_000) {
            while (read() != wanted) {
                ShadowLooper.idleMainLooper()
                kotlinx.coroutines.delay(20)
            }
        }
        read()
    }

    @Test fun aPickedThemeIsStoredAndShownAgain() {
        assertEquals(AppTheme.Auto, await({ viewModel.state.value.appTheme }, AppTheme.Auto))
        runBlocking { viewModel.saveTheme(AppTheme.Dark) }
        assertEquals(AppTheme.Dark, runBlocking { settings.themeFlow.first() })
        assertEquals(AppTheme.Dark, await({ viewModel.state.value.appTheme }, AppTheme.Dark))
    }

    @Test fun premiumStaysUnpaidSoTheUpgradeRowIsOffered() {
        await({ viewModel.state.value.measurementMode != null }, true)
        assertFalse(viewModel.state.value.hasPremium)
        assertFalse(runBlocking { settings.timestampFlow.first() })
    }
}
