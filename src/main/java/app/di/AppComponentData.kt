/*
 * Builds the app's shared objects for dependency injection. Seven module objects arrive through
 * the constructor, and eighteen providers are each built from a SwitchingProvider with a numeric
 * id. Plain methods assemble DAOs, the OkHttp client, the Retrofit ApiService and repositories
 * whenever they are called. Every DAO is taken from the database object that appDatabaseProvider
 * returns, and repositories combine those DAOs with the settings, log and API objects. The
 * companion's static factories take the component as an argument and reach the same providers
 * through it.
 */
package app.di

import app.api.ApiService
import app.network2.RetrofitCallAdapterFactory
import app.api.interceptor.AuthInterceptor
import app.api.interceptor.LoggingInterceptor
import app.data.favorite.FavoriteRepository
import app.data.repository.FeedRepository
import app.data.dao.InstrumentRepository
import app.data.repository.LocalDaoRepository
import app.data.repository.LocalDataRepository
import app.data.repository.MethodRepository
import app.data.repository.NotificationRepository
import app.data.repository.SampleRepository
import app.data.repository.SettingRepository
import app.data.dao.LogRepository
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import app.sync.SyncManager
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.db.dao.AccountDao
import com.jalrezo.masterapp.data.db.dao.FeedDao
import com.jalrezo.masterapp.data.db.dao.InstrumentDao
import com.jalrezo.masterapp.data.db.dao.MeasurementDao
import com.jalrezo.masterapp.data.db.dao.MethodDao
import com.jalrezo.masterapp.data.db.dao.NotificationDao
import com.jalrezo.masterapp.data.db.dao.ProductDao
import com.jalrezo.masterapp.data.db.dao.SampleDao
import com.jalrezo.masterapp.data.db.dao.SettingDao
import com.jalrezo.masterapp.data.network.CloudEnvironment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.Objects

/**
 * Holds the modules it was built with and hands out providers for the app's shared objects.
 * Objects behind a provider are fetched through it, while the DAO and repository methods below
 * build a new wrapper on every call.
 */
class AppComponent(
    appModule: C4.a_2,
    dispatcherModule: B8.i_2,
    serializationModule: com.google.android.material.shape.f_2,
    networkModule: C4.e_2,
    applicationContextModule: Fb.c_2,
    databaseModule: C4.f_2,
    analyticsModule: Ha.a_2,
) : AppSingletonComponent, ob.a_2, rb.c_2, ub.a_2 {
    val appComponent: AppComponent = this
    val databaseModule: C4.f_2 = databaseModule
    val networkModule: C4.e_2 = networkModule
    val applicationContextModule: Fb.c_2 = applicationContextModule
    val dispatcherModule: B8.i_2 = dispatcherModule
    val analyticsModule: Ha.a_2 = analyticsModule
    val serializationModule: com.google.android.material.shape.f_2 = serializationModule

    // Each provider is backed by a SwitchingProvider selected by its id
    val appDatabaseProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 2))
    val logRepositoryProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 1))
    val jsonProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 3))
    val analyticsProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 4))
    val dataStoreProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 6))
    val dataStoreRepositoryProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 5))
    val instrumentScannerProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 9))
    val instrumentConnectionProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 8))
    /**
     * This one is not wrapped by vb.a_2.a. The okHttpClient method wraps it at the point of use.
     */
    val restorePreviousSignInUseCaseProvider: SwitchingProvider = SwitchingProvider(this, 7)
    val deviceRepositoryProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 10))
    val favoriteRepositoryProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 11))
    val accountDaoProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 0))
    val localDataRepositoryProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 12))
    val instrumentRepositoryProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 14))
    val notificationRepositoryProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 15))
    val syncManagerProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 16))
    val methodRepositoryProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 17))
    val feedRepositoryProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 13))
    val sampleRepositoryProvider: vb.b_2 = vb.a_2.a(SwitchingProvider(this, 18))

    /**
     * Each call builds a new Retrofit instance and a new OkHttpClient. The base URL is read from
     * the cloud environment saved at that moment, so a service created earlier keeps the URL it
     * started with.
     */
    fun apiService(): ApiService {
        // Cast to Cd.c_2, the same type syncManager takes from jsonProvider. The converter below
        // is built from it.
        val json = jsonProvider.get() as Cd.c_2
        val client = okHttpClient()
        val dataStoreRepository = dataStoreRepositoryProvider.get() as SettingsRepository
        val logRepository = logRepositoryProvider.get() as LogRepository
        val builder = Retrofit.Builder()
        val contentType = "application/json".toMediaType()
        // Retrofit's baseUrl throws IllegalArgumentException unless the URL's path ends in '/', so
        // every CloudEnvironment's baseUrlString must end with one. create returns a new proxy
        // implementing ApiService, so each call here yields a separate service.
        return builder
            .addConverterFactory(oe.a_2(contentType, l.k_2(json, 5)))
            .addCallAdapterFactory(RetrofitCallAdapterFactory(logRepository, 0))
            .baseUrl((qa.d_2.H(dataStoreRepository.cloudEnvironment) as CloudEnvironment).baseUrlString)
            .client(client)
            .build()
            .create(ApiService::class.java)
    }

    fun feedDao(): FeedDao {
        // Each DAO method asks appDatabaseProvider for the database on every call instead of
        // keeping a reference. The DAO therefore comes from whatever object that provider returns
        // at that moment.
        val database = appDatabaseProvider.get() as AppDatabase
        val feedDao = database.feedDao()
        // Every DAO accessor passes its result through hb.b_2.h before returning it, so each DAO
        // goes through the same step before a caller sees it.
        hb.b_2.h(feedDao)
        return feedDao
    }

    fun instrumentDao(): InstrumentDao {
        val database = appDatabaseProvider.get() as AppDatabase
        val instrumentDao = database.instrumentDao()
        hb.b_2.h(instrumentDao)
        return instrumentDao
    }

    fun okHttpClient(): OkHttpClient {
        val analytics = analyticsProvider.get() as AnalyticsLogger
        val logRepository = logRepositoryProvider.get() as LogRepository
        val dataStoreRepository = dataStoreRepositoryProvider.get() as SettingsRepository
        // The sign-in restore use case goes to AuthInterceptor wrapped rather than resolved. It is
        // only built when the interceptor asks for it, so the client can be constructed before
        // that use case is ready.
        val restorePreviousSignInUseCase = vb.a_2(Objects.requireNonNull(restorePreviousSignInUseCaseProvider))
        val authInterceptor = AuthInterceptor(analytics, logRepository, dataStoreRepository, restorePreviousSignInUseCase)
        // The logging interceptor gets its own get() on logRepositoryProvider, not the
        // logRepository local that was handed to AuthInterceptor.
        val loggingInterceptor = LoggingInterceptor(logRepositoryProvider.get() as LogRepository)
        // Interceptors run in the order they are added. AuthInterceptor sees each request first,
        // and LoggingInterceptor then sees the request after AuthInterceptor has changed it.
        val client = OkHttpClient.Builder().addInterceptor(authInterceptor).addInterceptor(loggingInterceptor).build()
        hb.b_2.h(client)
        return client
    }

    fun measurementDao(): MeasurementDao {
        val database = appDatabaseProvider.get() as AppDatabase
        val measurementDao = database.measurementDao()
        hb.b_2.h(measurementDao)
        return measurementDao
    }

    fun methodDao(): MethodDao {
        val database = appDatabaseProvider.get() as AppDatabase
        val methodDao = database.methodDao()
        hb.b_2.h(methodDao)
        return methodDao
    }

    /**
     * Each call to this method also builds its own ApiService and OkHttpClient through
     * apiService().
     */
    fun methodRepository(): MethodRepository {
        // Arguments are positional: log, settings, method DAO, product DAO, then API service.
        // methodDao and productDao each fetch the database again through the provider.
        return MethodRepository(
            logRepositoryProvider.get() as LogRepository,
            dataStoreRepositoryProvider.get() as SettingsRepository,
            methodDao(),
            productDao(),
            apiService()
        )
    }

    fun notificationDao(): NotificationDao {
        val database = appDatabaseProvider.get() as AppDatabase
        val notificationDao = database.notificationDao()
        hb.b_2.h(notificationDao)
        return notificationDao
    }

    fun productDao(): ProductDao {
        val database = appDatabaseProvider.get() as AppDatabase
        val productDao = database.productDao()
        hb.b_2.h(productDao)
        return productDao
    }

    fun sampleDao(): SampleDao {
        val database = appDatabaseProvider.get() as AppDatabase
        val sampleDao = database.sampleDao()
        hb.b_2.h(sampleDao)
        return sampleDao
    }

    fun sampleRepository(): SampleRepository {
        // Takes the same dependencies in the same order as methodRepository, except that sampleDao
        // takes the method DAO's place. Each call therefore also builds its own ApiService and
        // OkHttpClient.
        return SampleRepository(
            logRepositoryProvider.get() as LogRepository,
            dataStoreRepositoryProvider.get() as SettingsRepository,
            sampleDao(),
            productDao(),
            apiService()
        )
    }

    fun settingDao(): SettingDao {
        val database = appDatabaseProvider.get() as AppDatabase
        val settingDao = database.settingDao()
        hb.b_2.h(settingDao)
        return settingDao
    }

    fun settingRepository(): SettingRepository {
        // Unlike the method and sample repositories, this one gets no product DAO. Its arguments
        // are log, settings, setting DAO and API service.
        return SettingRepository(
            logRepositoryProvider.get() as LogRepository,
            dataStoreRepositoryProvider.get() as SettingsRepository,
            settingDao(),
            apiService()
        )
    }

    fun userRepository(): LocalDaoRepository {
        val database = appDatabaseProvider.get() as AppDatabase
        val userDao = database.userDao()
        hb.b_2.h(userDao)
        // The second argument picks the DAO variant inside LocalDaoRepository: here it is 2, and
        // deviceRepository passes 0 for the same class.
        return LocalDaoRepository(userDao, 2)
    }

    /**
     * These static factories are the ones the numbered SwitchingProvider ids call to build the
     * singleton repositories.
     */
    companion object {
        @JvmStatic
        fun accountDao(component: AppComponent): AccountDao {
            // Static with an explicit component, so it can be called without an instance receiver.
            // It reads the component's appDatabaseProvider the same way the instance DAO methods
            // do.
            val database = component.appDatabaseProvider.get() as AppDatabase
            val accountDao = database.accountDao()
            hb.b_2.h(accountDao)
            return accountDao
        }

        @JvmStatic
        fun deviceRepository(component: AppComponent): LocalDaoRepository {
            val database = component.appDatabaseProvider.get() as AppDatabase
            val deviceDao = database.deviceDao()
            hb.b_2.h(deviceDao)
            return LocalDaoRepository(deviceDao, 0)
        }

        @JvmStatic
        fun favoriteRepository(component: AppComponent): FavoriteRepository {
            val database = component.appDatabaseProvider.get() as AppDatabase
            val favoriteDao = database.favoriteDao()
            hb.b_2.h(favoriteDao)
            // The settings repository comes from its own provider, not from the database, and it
            // follows the DAO in the constructor's order.
            val dataStoreRepository = component.dataStoreRepositoryProvider.get() as SettingsRepository
            return FavoriteRepository(favoriteDao, dataStoreRepository)
        }

        @JvmStatic
        fun localDataRepository(component: AppComponent): LocalDataRepository {
            // All four DAOs come through the component's instance methods, so each one reads
            // appDatabaseProvider and passes through hb.b_2.h. No API service is built for this
            // repository.
            return LocalDataRepository(
                component.feedDao(),
                component.instrumentDao(),
                component.measurementDao(),
                component.methodDao()
            )
        }

        @JvmStatic
        fun feedRepository(component: AppComponent): FeedRepository {
            // Calls component.apiService(), so building this repository also builds a new Retrofit
            // service and OkHttpClient. The feed and method DAOs both come from the database
            // returned by appDatabaseProvider.
            return FeedRepository(
                component.logRepositoryProvider.get() as LogRepository,
                component.feedDao(),
                component.methodDao(),
                component.apiService()
            )
        }

        @JvmStatic
        fun instrumentRepository(component: AppComponent): InstrumentRepository {
            // The DAO is fetched before the API service, even though the constructor takes the API
            // service first.
            val instrumentDao = component.instrumentDao()
            val apiService = component.apiService()
            return InstrumentRepository(apiService, instrumentDao)
        }

        @JvmStatic
        fun notificationRepository(component: AppComponent): NotificationRepository {
            // Follows the same pattern as the instance repositories: providers for log and
            // settings, a DAO accessor, and a newly built ApiService.
            return NotificationRepository(
                component.logRepositoryProvider.get() as LogRepository,
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.notificationDao(),
                component.apiService()
            )
        }

        @JvmStatic
        fun syncManager(component: AppComponent): SyncManager {
            // This is the only factory here that needs the instrument connection and JSON
            // providers. Their results are cast to C5.A_2 and Cd.c_2, and a provider returning
            // another type throws ClassCastException at this point.
            return SyncManager(
                l5.a_2.a(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.logRepositoryProvider.get() as LogRepository,
                component.instrumentConnectionProvider.get() as C5.A_2,
                component.apiService(),
                component.jsonProvider.get() as Cd.c_2
            )
        }
    }
}
