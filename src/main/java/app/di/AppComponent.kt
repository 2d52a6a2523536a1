package app.di

import app.data.sync.SyncService
import app.ui.compose.BillingManager
import app.ui.compose.SubscriptionRepository
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.PreferencesSerializer
import okio.FileSystem
import okio.Path.Companion.toPath
import app.settings3.AnalyticsLogger
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import androidx.room.Room
import app.api.ApiService
import app.data.dao.LogRepository
import app.data.dao.SyncableDao
import app.data.repository.AbvRecordingSyncRepository
import app.data.repository.InstrumentMeasurementsRepositoryImpl
import app.data.repository.InstrumentRepositoryImpl
import app.data.repository.LogRepositoryImpl
import app.data.repository.ProjectDataRepositoryImpl
import app.data.repository.ProjectRepository
import app.data.repository.ProjectRepositoryImpl
import app.data.repository.RecordingLabelRepositoryImpl
import app.network2.RetrofitCallAdapterFactory
import app.network2.directResultsUnboxed
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.components.SingletonComponent as HiltSingletonComponent

/**
 * The app's singleton component: holds the modules it was built with and hands out providers for
 * the app's shared objects (the switching provider's ids in DependencyProvider.kt): the database
 * and its DAOs, the log and settings repositories, the backend client and the repositories.
 */
class AppComponent(
    applicationContextModule: ApplicationContextModule,
) : HiltSingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    val appComponent: AppComponent = this
    val applicationContextModule: ApplicationContextModule = applicationContextModule

    /** The application context (ApplicationContextModule's binding). */
    val context get() = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

    /**
     * The preference store (id 6): the old shared preferences file is migrated into it the first
     * time it is read; its file is the one AppAction kind 0 names. Okio's storage replaces the file
     * by an atomic rename, so a read while another setting is written finds the old or the new file
     * (the File storage deletes it before the rename; a read in between reads every default).
     */
    val dataStoreProvider: Provider<DataStore<Preferences>> = DoubleCheck.provider(Provider {
        PreferenceDataStoreFactory.create(OkioStorage(FileSystem.SYSTEM, PreferencesSerializer) {
            context.preferencesDataStoreFile(PREFERENCES_NAME).absolutePath.toPath()
        }, migrations = listOf(SharedPreferencesMigration(context, PREFERENCES_NAME)))
    })

    /** The app's Json (id 3); the tree's other Json (SmartBaceDevice) ignores unknown keys too. */
    val jsonProvider: Provider<Json> = DoubleCheck.provider(Provider { Json { ignoreUnknownKeys = true } })

    /** Analytics events (id 4). */
    val analyticsProvider: Provider<AnalyticsLogger> = DoubleCheck.provider(Provider { AnalyticsLogger() })

    /**
     * The Room database (id 2). Installs on an older schema go through the version steps (whose
     * statements are not in the tree: VersionMigration); a fresh install creates schema 33.
     */
    val appDatabaseProvider: Provider<AppDatabase> = DoubleCheck.provider(Provider {
        Room.databaseBuilder(context, AppDatabase::class.java, "database.db").addMigrations(
            AppDatabase.migration10To11, AppDatabase.migration11To12, AppDatabase.migration12To13,
            AppDatabase.migration13To14, AppDatabase.migration14To15, AppDatabase.migration15To16,
            AppDatabase.migration16To17, AppDatabase.migration17To18, AppDatabase.migration18To19,
            AppDatabase.migration19To20, AppDatabase.migration20To21, AppDatabase.migration21To22,
            AppDatabase.migration22To23, AppDatabase.migration23To24, AppDatabase.migration24To25,
            AppDatabase.migration25To26, AppDatabase.migration26To27, AppDatabase.migration27To28,
            AppDatabase.migration28To29, AppDatabase.migration29To30, AppDatabase.migration30To31,
            AppDatabase.migration31To32, AppDatabase.migration32To33,
        ).build()
    })

    /** The app log (id 1): one writer at a time, in submission order. */
    val logRepositoryProvider: Provider<LogRepository> = DoubleCheck.provider(Provider {
        LogRepositoryImpl(appDatabaseProvider.get().logEventDao(), Dispatchers.IO.limitedParallelism(1))
    })

    /** The settings (id 5). */
    val dataStoreRepositoryProvider: Provider<SettingsRepository> = DoubleCheck.provider(Provider {
        SettingsRepository(dataStoreProvider.get(), logRepositoryProvider.get())
    })

    /**
     * The backend client: AuthInterceptor adds the stored sign-in token (refreshing it through the
     * sign-in restore on a 401), then ClientHeadersInterceptor the client headers (the decompiled
     * component's LoggingInterceptor: it logs the failed calls).
     */
    val okHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(Provider {
        val restorePreviousSignInUseCase = DoubleCheck.lazy(Provider { provideRestorePreviousSignInUseCase() })
        OkHttpClient.Builder()
            .addInterceptor(auth.AuthInterceptor(analyticsProvider.get(), logRepositoryProvider.get(), dataStoreRepositoryProvider.get(), restorePreviousSignInUseCase))
            .addInterceptor(auth.ClientHeadersInterceptor(logRepositoryProvider.get()))
            .build()
    })

    fun provideOkHttpClient(): OkHttpClient = okHttpClientProvider.get()

    /**
     * The backend API on the base URL of the chosen cloud environment (read when the service is
     * first built; the setting `jalrezo.backend.url` overrides it, e.g. for the stand-in server).
     */
    val apiServiceProvider: Provider<ApiService> = DoubleCheck.provider(Provider {
        val environment = runBlocking { dataStoreRepositoryProvider.get().cloudEnvironmentFlow.first() }
        Retrofit.Builder()
            .addConverterFactory(jsonProvider.get().asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RetrofitCallAdapterFactory(logRepositoryProvider.get(), 0))
            .baseUrl(environment.baseUrlString)
            .client(provideOkHttpClient())
            .build()
            .create(ApiService::class.java)
            .directResultsUnboxed()
    })

    fun provideApiService(): ApiService = apiServiceProvider.get()

    private val database get() = appDatabaseProvider.get()

    /** The projects (SyncableDao): ProjectRepositoryImpl. */
    val recordDaoProvider: Provider<SyncableDao> = DoubleCheck.provider(Provider {
        ProjectRepositoryImpl(
            logRepositoryProvider.get(), dataStoreRepositoryProvider.get(), database.projectDao(),
            database.projectDataDao(), database.abvRecordingDao(), database.instrumentAssociationDao(),
            database.instrumentDao(), provideApiService(),
        )
    })

    /** The ABV recordings. */
    val localDaoProvider: Provider<AbvRecordingSyncRepository> = DoubleCheck.provider(Provider {
        AbvRecordingSyncRepository(database.abvRecordingDao(), provideApiService(), logRepositoryProvider.get(), dataStoreRepositoryProvider.get())
    })

    /** The readings of the projects. */
    fun provideProfileRepository(): ProjectDataRepositoryImpl = ProjectDataRepositoryImpl(
        logRepositoryProvider.get(), dataStoreRepositoryProvider.get(), database.projectDataDao(),
        database.recordingAdditionalValueDao(), provideApiService(),
    )

    fun provideInstrumentRepository(): InstrumentRepositoryImpl = InstrumentRepositoryImpl(provideApiService(), database.instrumentDao())

    fun provideInstrumentMeasurementsRepository(): InstrumentMeasurementsRepositoryImpl = InstrumentMeasurementsRepositoryImpl(
        logRepositoryProvider.get(), database.instrumentAssociationDao(), database.projectDataDao(), provideApiService(),
    )

    fun provideRecordingLabelRepository(): RecordingLabelRepositoryImpl = RecordingLabelRepositoryImpl(
        logRepositoryProvider.get(), dataStoreRepositoryProvider.get(), database.recordingLabelDao(), provideApiService(),
    )

    /** The recipes' repository. */
    fun provideRecipeRepository(): app.data.repository.RecipeRepository = app.data.repository.RecipeRepository(
        logRepositoryProvider.get(), dataStoreRepositoryProvider.get(), database.recipeDao(), provideApiService(),
    )

    fun provideRecordingCustomValueDao(): com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao = database.recordingCustomValueDao()

    /** The projects' instrument associations. */
    fun provideProjectRepository(): ProjectRepository = ProjectRepository(
        database.instrumentAssociationDao(), database.instrumentDao(), database.projectDao(), database.projectDataDao(),
    )

    /** The cloud sync (id 0): pushes the changed labels, recipes, projects, readings and ABV recordings, pulls the projects and their readings. */
    val syncDaoProvider: Provider<SyncService> = DoubleCheck.provider(Provider {
        SyncService(
            logRepositoryProvider.get(), recordDaoProvider.get() as ProjectRepositoryImpl, provideProfileRepository(), provideRecordingLabelRepository(),
            database.recordingLabelDao(), database.projectDataDao(), localDaoProvider.get(), provideRecipeRepository(),
            dataStoreRepositoryProvider.get(), Dispatchers.IO,
        )
    })

    /** Play Billing (id 9); the served library answers unpaid here. */
    val billingManagerProvider: Provider<BillingManager> = DoubleCheck.provider(Provider { BillingManager(context) })

    /** The subscription state (id 8). */
    val subscriptionRepositoryProvider: Provider<SubscriptionRepository> = DoubleCheck.provider(Provider {
        SubscriptionRepository(billingManagerProvider.get(), dataStoreRepositoryProvider.get(), logRepositoryProvider.get(), provideApiService(), Dispatchers.IO)
    })

    /** The device check-in with the backend (the device limit of the account). */
    fun provideRegisterDeviceUseCase(): app.auth.RegisterDeviceUseCase = app.auth.RegisterDeviceUseCase(
        Dispatchers.IO, dataStoreRepositoryProvider.get(), logRepositoryProvider.get(), subscriptionRepositoryProvider.get(),
        provideApiService(), jsonProvider.get(),
    )

    /** Restores the stored sign-in at start (LogoutUseCase2 re-runs the login of the current user). */
    fun provideRestorePreviousSignInUseCase(): app.auth.LogoutUseCase2 = app.auth.LogoutUseCase2(
        Dispatchers.IO, dataStoreRepositoryProvider.get(), logRepositoryProvider.get(), analyticsProvider.get(),
        database.projectDao(), provideRegisterDeviceUseCase(),
    )

    /** The Bluetooth devices (the EasyDens 2, SmartRef and SmartBace models; the EasyDens 1 model is not in the build). */
    val bluetoothDeviceManagerProvider: Provider<app.bluetooth.devices.BluetoothDeviceManager> = DoubleCheck.provider(Provider {
        app.bluetooth.devices.BluetoothDeviceManager(
            Dispatchers.IO, logRepositoryProvider.get(), null,
            com.jalrezo.masterapp.bluetooth.models.EasyDens2Device(dataStoreRepositoryProvider.get(), logRepositoryProvider.get(), database.deviceDao(), context),
            com.jalrezo.masterapp.bluetooth.models.SmartRefDevice(dataStoreRepositoryProvider.get(), logRepositoryProvider.get(), database.deviceDao(), context, analyticsProvider.get()),
            com.jalrezo.masterapp.bluetooth.models.SmartBaceDevice(
                dataStoreRepositoryProvider.get(), logRepositoryProvider.get(), database.deviceDao(), database.calibrationDao(), provideApiService(), context, Dispatchers.IO,
            ),
        )
    })

    /** Builds the activity-retained component (one per activity, kept across recreation). */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
            override fun build() = ActivityComponent(this@AppComponent)
        }

    /** No module asks to disable the fragment getContext fix (read by Hilt fragments on attach). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    companion object {
        /** The preferences file of the older installations (DependencyProvider's legacy check). */
        const val PREFERENCES_NAME = "com.jalrezo.winemeister.custom.preferences"
    }
}
