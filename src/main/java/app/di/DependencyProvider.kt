/*
 * Builds one dependency chosen by providerId, using a switch whose branches take their
 * collaborators from the module's providers, from its accessor methods and from AppComponent's
 * static helpers. Each call to get() runs the branch again, so whether a result is shared depends
 * on how callers wrap this provider. Most branches only construct an object. The database,
 * settings, preference-store and image-loader branches also have side effects: schema migrations,
 * preference cleanup, importing legacy settings and installing a process-wide singleton. Any id
 * outside 0 to 18 throws AssertionError carrying that id.
 */
package app.di

import android.util.Log
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.data.sync.SyncService
import app.auth.LogoutUseCase2
import app.ui.compose.BillingManager
import app.ui.compose.SubscriptionRepository
import com.jalrezo.masterapp.bluetooth.models.EasyDens1Device
import com.jalrezo.masterapp.bluetooth.models.EasyDens2Device
import com.jalrezo.masterapp.bluetooth.models.FirmwareUpdateDevice
import com.jalrezo.masterapp.bluetooth.models.SmartRefDevice
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import config.ConfigBuilder
import datasource.AbvRecordingRepository
import datasource.LogRepositoryImpl
import app.data.repository.ProjectRepositoryImpl
import datasource.SyncRepository
import app.bluetooth.devices.BluetoothDeviceManager
import dispatchers.DispatcherModule
import factory.FormatFactory
import format.Format
import inject.InstanceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import modules.AppModule
import modules.DataStoreFileProducer
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import state.AppState
import util.SharedPreferencesUtil
import validation.ProvisionChecks
import java.io.File

/**
 * Provider that creates the dependency selected by [providerId] from the
 * bindings of [module].
 */
class DependencyProvider(
    val module: AppComponent,
    val providerId: Int
) : InstanceProvider<Any?> {

    /**
     * Arguments are evaluated left to right, so each branch asks the module for its collaborators
     * in the order listed. That order matters wherever a collaborator's own provider has side
     * effects.
     */
    override fun get(): Any? = when (providerId) {
        0                                         -> SyncService(
            module.logRepositoryProvider.get(),
            module.apiService(),
            module.projectRepositoryProvider.get(),
            module.measurementRepository(),
            module.abvRecordingRepositoryProvider.get(),
            AppComponent.provideSampleRepository(module),
            module.batchRepository(),
            module.deviceRepository(),
            AppComponent.provideSyncRepository(module),
            module.dataStoreRepositoryProvider.get(),
            DispatcherModule.provideDispatcher()
        )
        // The log repository writes through IO.limitedParallelism(1), a view of the IO dispatcher
        // that runs at most one coroutine at a time, so its work is serialized.
        1                                         -> {
            val database = module.appDatabaseProvider.get()
            val logDao = database.logDao()
            ProvisionChecks.checkProvided(logDao)
            LogRepositoryImpl(logDao, Dispatchers.IO.limitedParallelism(1))
        }
        2                                         -> {
            val ctx = module.applicationContextModule.context
            ProvisionChecks.checkProvided(ctx)
            // Opens the Room database in the file database.db. The migrations are registered as
            // consecutive steps from schema 1 to 24, so an installed database at any of those
            // versions can be upgraded in place.
            val database = androidx.room.Room.databaseBuilder(
                ctx, AppDatabase::class.java, "database" + ".db"
            ).addMigrations(
                AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4,
                AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7,
                AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10,
                AppDatabase.MIGRATION_10_11, AppDatabase.MIGRATION_11_12, AppDatabase.MIGRATION_12_13,
                AppDatabase.MIGRATION_13_14, AppDatabase.MIGRATION_14_15, AppDatabase.MIGRATION_15_16,
                AppDatabase.MIGRATION_16_17, AppDatabase.MIGRATION_17_18, AppDatabase.MIGRATION_18_19,
                AppDatabase.MIGRATION_19_20, AppDatabase.MIGRATION_20_21, AppDatabase.MIGRATION_21_22,
                AppDatabase.MIGRATION_22_23, AppDatabase.MIGRATION_23_24
            ).build()
            ProvisionChecks.checkProvided(database)
            database
        }
        // The format is built from Format.DEFAULT and ConfigBuilder(1), with no module bindings.
        3                                         -> FormatFactory.create(Format.DEFAULT, ConfigBuilder(1))
        4                                         -> AnalyticsLogger()
        // Builds the settings repository. Before returning it, the branch rewrites the stored unit
        // preferences, drops a stale cutting-oil value and imports values from legacy preference
        // files if they are present.
        5                                         -> {
            val ctx = module.applicationContextModule.context
            ProvisionChecks.checkProvided(ctx)
            val store = module.dataStoreProvider.get()
            val logRepository = module.logRepositoryProvider.get()
            // The four unit preference keys are migrated one after another before any repository
            // is created.
            AppModule.migrateUnitPreference(ctx, "DEFINED_UNIT")
            AppModule.migrateUnitPreference(ctx, "DEFINED_UNIT_REFRACTIVE_INDEX")
            AppModule.migrateUnitPreference(ctx, "secondaryDensityUnit")
            AppModule.migrateUnitPreference(ctx, "secondaryRefractiveUnit")
            val parameter = UnitEnum.cuttingOil.configurableParameter(ctx)
            if (parameter != null) {
                val preferences = SharedPreferencesUtil.getPreferences(ctx)
                if (preferences != null) {
                    val key = parameter.key
                    // A getFloat result other than the -99.0 default means a value is stored under
                    // the cutting-oil parameter key. That value is then removed with commit, which
                    // writes synchronously. A stored value of exactly -99.0 is left in place.
                    if (preferences.getFloat(key, -99.0f) != -99.0f) {
                        val editor = preferences.edit()
                        editor.remove(key)
                        editor.commit()
                    }
                }
            }
            // Preference files of an older installation hold the measurement mode and temperature unit to carry over
            var legacyPreferencesExist = false
            // Looks for either legacy file under the app's shared_prefs directory; finding just
            // one is enough to take the import path. If building the paths or probing the files
            // throws, the exception is only logged, and the flag stays false.
            try {
                val mainPath = ctx.applicationInfo.dataDir + "/shared_prefs/MainActivity.xml"
                val customPath = ctx.applicationInfo.dataDir +
                    "/shared_prefs/com.jalrezo.winemeister.custom.preferences.xml"
                val mainFile = File(mainPath)
                val customFile = File(customPath)
                legacyPreferencesExist = mainFile.exists() || customFile.exists()
            } catch (e: Exception) {
                Log.d("SharedPreferencesUtil", "sharedPreferencesExist: " + e.localizedMessage)
            }
            // Without legacy files, the repository is initialized with whatever its store already
            // holds.
            if (!legacyPreferencesExist) {
                val repository = SettingsRepository(store, logRepository)
                AppModule.initializeSettings(ctx, repository)
                repository
            } else {
                val preferences = SharedPreferencesUtil.getPreferences(ctx)
                // A missing preferences object or a missing key both count as continuous mode.
                val mode = if (preferences?.getBoolean("CONTINUOUS_MEASUREMENT", true) ?: true)
                    MeasurementMode.continuous else MeasurementMode.quick
                val temperaturePreferences = SharedPreferencesUtil.getPreferences(ctx)
                val unitName = temperaturePreferences?.getString("TEMPERATURE_UNIT", "MODE_CELSIUS")
                    ?: "MODE_CELSIUS"
                // Any unit string other than MODE_FAHRENHEIT, including one that is unknown or
                // missing, maps to Celsius. For example, MODE_KELVIN yields celsius.
                val unit = when (unitName) {
                    "MODE_CELSIUS"    -> TemperatureUnit.celsius
                    "MODE_FAHRENHEIT" -> TemperatureUnit.fahrenheit
                    else              -> TemperatureUnit.celsius
                }
                val repository = SettingsRepository(store, logRepository)
                // runBlocking blocks the calling thread until both suspend writes finish. The
                // legacy values are therefore stored before initializeSettings receives the same
                // repository.
                runBlocking {
                    repository.setMeasurementMode(mode)
                    repository.setTemperatureUnit(unit)
                }
                AppModule.initializeSettings(ctx, repository)
                repository
            }
        }
        6                                         -> {
            val ctx = module.applicationContextModule.context
            ProvisionChecks.checkProvided(ctx)
            // The DataStore's SharedPreferencesMigration copies entries from the app's named
            // shared preferences file into the new store on its first access. The store's file
            // location comes from DataStoreFileProducer.
            val migrations = listOf(
                SharedPreferencesMigration(ctx, SharedPreferencesUtil.getPreferencesName(ctx))
            )
            val store = PreferenceDataStoreFactory.create(
                migrations = migrations,
                produceFile = DataStoreFileProducer(ctx, 0)
            )
            ProvisionChecks.checkProvided(store)
            store
        }
        // Assembles logout from the dispatcher, the data-store, log and analytics providers, the
        // user DAO and the register use case.
        7                                         -> LogoutUseCase2(
            DispatcherModule.provideDispatcher(),
            module.dataStoreRepositoryProvider.get(),
            module.logRepositoryProvider.get(),
            module.analyticsProvider.get(),
            module.userDao(),
            AppComponent.provideRegisterUseCase(module),
        )
        8                                         -> SubscriptionRepository(
            module.billingManagerProvider.get(),
            module.dataStoreRepositoryProvider.get(),
            module.logRepositoryProvider.get(),
            module.apiService(),
            DispatcherModule.provideDispatcher(),
        )
        // The billing manager needs only the application context.
        9                                         -> {
            val ctx = module.applicationContextModule.context
            ProvisionChecks.checkProvided(ctx)
            BillingManager(ctx)
        }
        10                                        -> ProjectRepositoryImpl(
            module.logRepositoryProvider.get(),
            module.dataStoreRepositoryProvider.get(),
            module.userDao(),
            module.settingsDao(),
            AppComponent.provideProjectDao(module),
            module.recordDao(),
            module.recordingDao(),
            module.apiService(),
        )
        // The ABV recording repository shares the project DAO and the API service with the project
        // repository built in branch 10.
        11                                        -> AbvRecordingRepository(
            AppComponent.provideProjectDao(module),
            module.apiService(),
            module.logRepositoryProvider.get(),
            module.dataStoreRepositoryProvider.get(),
        )
        // The Picasso instance downloads through the module's OkHttp client, so it shares that
        // client's configuration.
        12                                        -> {
            val ctx = module.applicationContextModule.context
            ProvisionChecks.checkProvided(ctx)
            val downloader = com.squareup.picasso.OkHttp3Downloader(module.okHttpClient())
            val picasso = com.squareup.picasso.Picasso.Builder(ctx)
                .downloader(downloader).build()
            // Picasso.setSingletonInstance throws IllegalStateException if a singleton already
            // exists. This branch can therefore succeed only once per process, and only before
            // anything has called Picasso.get().
            com.squareup.picasso.Picasso.setSingletonInstance(picasso)
            picasso
        }
        // The device manager takes all four device types. Each one is built by its own provider,
        // branches 14 to 17.
        13                                        -> BluetoothDeviceManager(
            DispatcherModule.provideDispatcher(),
            module.logRepositoryProvider.get(),
            module.easyDens1DeviceProvider.get(),
            module.easyDens2DeviceProvider.get(),
            module.smartRefDeviceProvider.get(),
            module.firmwareUpdateDeviceProvider.get())
        // Branches 14, 15 and 16 fetch the same repositories in the same order. Only
        // SmartRefDevice also receives analytics.
        14                                        -> {
            val dataStoreRepository = module.dataStoreRepositoryProvider.get()
            val logRepository = module.logRepositoryProvider.get()
            val syncRepository = AppComponent.provideSyncRepository(module)
            val ctx = module.applicationContextModule.context
            ProvisionChecks.checkProvided(ctx)
            EasyDens1Device(dataStoreRepository, logRepository, syncRepository, ctx)
        }
        15                                        -> {
            val dataStoreRepository = module.dataStoreRepositoryProvider.get()
            val logRepository = module.logRepositoryProvider.get()
            val syncRepository = AppComponent.provideSyncRepository(module)
            val ctx = module.applicationContextModule.context
            ProvisionChecks.checkProvided(ctx)
            EasyDens2Device(dataStoreRepository, logRepository, syncRepository, ctx)
        }
        16                                        -> {
            val dataStoreRepository = module.dataStoreRepositoryProvider.get()
            val logRepository = module.logRepositoryProvider.get()
            val syncRepository = AppComponent.provideSyncRepository(module)
            val ctx = module.applicationContextModule.context
            ProvisionChecks.checkProvided(ctx)
            val analytics = module.analyticsProvider.get()
            SmartRefDevice(dataStoreRepository, logRepository, syncRepository, ctx, analytics)
        }
        // The firmware-update device gets two sync repositories: the shared one from AppComponent,
        // and a second one built here on the database's device DAO.
        17                                        -> {
            val dataStoreRepository = module.dataStoreRepositoryProvider.get()
            val logRepository = module.logRepositoryProvider.get()
            val syncRepository = AppComponent.provideSyncRepository(module)
            val database = module.appDatabaseProvider.get()
            val deviceDao = database.deviceDao()
            ProvisionChecks.checkProvided(deviceDao)
            val deviceSyncRepository = SyncRepository(deviceDao, 1)
            val apiService = module.apiService()
            val ctx = module.applicationContextModule.context
            ProvisionChecks.checkProvided(ctx)
            FirmwareUpdateDevice(
                dataStoreRepository,
                logRepository,
                syncRepository,
                deviceSyncRepository,
                apiService,
                ctx,
                DispatcherModule.provideDispatcher()
            )
        }
        // AppState takes no arguments, but the application context is still checked before it is
        // created.
        18                                        -> {
            ProvisionChecks.checkProvided(module.applicationContextModule.context)
            AppState()
        }
        else                                      -> throw AssertionError(providerId)
    }
}
