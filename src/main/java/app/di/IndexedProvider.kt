/*
 * Turns an integer index into a newly built view model. get() switches on the index and assembles
 * each constructor's arguments from three sources: the AppComponent's providers and provide
 * methods, helpers on ReadInfoContinuation applied to the held scope, and the scope's owner. Two
 * private helpers build argument shapes that several branches share: a style repository over
 * StyleDaoImpl, and a FeedDetailUseCase whose kind number differs per caller. The companion's
 * BOUND set lists the indices get() handles, so a caller can test an index before asking for it.
 * The component and scope are read only when get() runs, never when the provider is constructed.
 */
package app.di

import about.AboutViewModel
import app.data.dao.LogRepository
import app.data.sync.SyncService
import com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.ReadingsUnitViewModel
import app.fermentation.temperature.TemperatureViewModel
import app.functions.MeasurementViewModel
import app.onboarding.MeasurementSettingsHolder
import app.settings.SettingsViewModel
import app.settings3.SettingsRepository
import app.ui.compose.SubscriptionRepository
import app.zalveza.CorrectionViewModel
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import alreno.AlreNoViewModel
import app.tools.freezingpoint.FreezingPointNaClInputFactory
import app.tools.result.ToolViewModel
import app.tools.zalveza.BrixCorrectionViewModel
import telnetec.ui.ToolBrixToCuttingOilItemParser
import app.data.dao.SyncableDao
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel

// Creates the binding selected by index.
class IndexedProvider(
    val component: AppComponent,
    val scope: ReadInfoContinuation,
    val index: Int,
) : Provider<ViewModel> {
    /**
     * Builds a new instance for the binding chosen by index; the provider holds no cache, so every
     * call constructs a fresh object, and any sharing comes only from the component providers it
     * reads. The mapping from index to type must stay in step with whoever creates these
     * providers, because a shifted number silently hands out the wrong type and fails only when a
     * caller casts the result.
     */
    /** The styles' repository over the style DAO (StyleDaoHolder kind 2: a StyleDaoImpl). */
    private fun styleDaoHolder() = app.data.repository.StyleDaoHolder(
        com.jalrezo.masterapp.data.db.dao.StyleDaoImpl(component.appDatabaseProvider.get()), 2,
    )

    /** The feed's use case of [kind] (FeedDetailUseCase) over the feed repository. */
    private fun feedUseCase(kind: Int) = app.bluetooth.connection.FeedDetailUseCase(
        app.data.repository.FeedRepository(component.appDatabaseProvider.get().feedDao(), component.dataStoreRepositoryProvider.get() as SettingsRepository),
        kotlinx.coroutines.Dispatchers.IO, kind,
    )

    /**
     * Because index is a val set at construction, one IndexedProvider always builds the same
     * class, and the index is checked only here. An index with no branch reaches the else branch
     * and throws AssertionError carrying that index.
     */
    override fun get(): ViewModel {
        // Each branch reads dependencies from the component providers and casts them to the type
        // the constructor expects. A provider that returns another type fails here with a
        // ClassCastException at creation time rather than at injection time, so a renamed or
        // rebound provider is caught on first use of that index only.
        return when (index) {
            // Index 0 takes settings and then the sync service, the same pair and order used at
            // indices 11, 59, 69, 58, 22, 42, 93 and 44. The value from syncDaoProvider is cast to
            // SyncService here and in every branch that needs sync.
            0 -> MeasurementSettingsHolder(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.syncDaoProvider.get() as SyncService,
            )
            // AboutViewModel, ApplicationTypesViewModel (13), StyleIconViewModel (30) and
            // NoViewModel (63) take no arguments, so these branches read neither the component nor
            // the scope and cannot fail on a cast.
            3 -> AboutViewModel()
            // The account sheet's sync now.
            4 -> app.account.AccountSyncViewModel(component.syncDaoProvider.get() as SyncService)
            // The device manager is passed without a cast, so its provider's declared type must
            // already match this constructor. A mismatch there shows up as a build error rather
            // than a runtime ClassCastException.
            39 -> app.devices.blacklist.DeviceBlacklistedViewModel(component.bluetoothDeviceManagerProvider.get())
            // The analytics value is cast to AnalyticsLogger by its full package name because that
            // type is not imported. The same written-out cast appears in each branch that takes
            // analytics as AnalyticsLogger.
            52 -> app.callbacks.LegacyConnectionViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.analyticsProvider.get() as app.settings3.AnalyticsLogger,
            )
            // The scan session and connect use case both come from ReadInfoContinuation applied to
            // this provider's scope. Indices 57, 33, 60 and 56 pass the same pair in the same
            // order, scan session first.
            47 -> app.firmwareupdate.FirmwareUpdateViewModel(
                component.logRepositoryProvider.get() as LogRepository,
                component.bluetoothDeviceManagerProvider.get(),
                ReadInfoContinuation.scanSession(scope),
                ReadInfoContinuation.connectUseCase(scope),
            )
            // Index 53 depends on the log repository alone, so it is built without reading
            // settings, DAOs or the scope.
            53 -> app.logs.LogViewModel(component.logRepositoryProvider.get() as LogRepository)
            // The subscription debugging screen of the debug menu.
            38 -> app.subscription.SubscriptionViewModel(
                component.provideApiService(),
                component.subscriptionRepositoryProvider.get() as SubscriptionRepository,
            )
            // This StyleDaoHolder is built inline over EntityDao with kind 0, unlike
            // styleDaoHolder(), which wraps StyleDaoImpl with kind 2. Both start from
            // appDatabaseProvider.get(), but each call creates a separate holder.
            35 -> app.contactsupport.ContactSupportViewModel(
                component.logRepositoryProvider.get() as LogRepository,
                component.bluetoothDeviceManagerProvider.get(),
                app.data.repository.StyleDaoHolder(com.jalrezo.masterapp.data.db.dao.EntityDao(component.appDatabaseProvider.get()), 0),
            )
            // The record DAO provider's value is cast to SyncableDao, as in every branch that
            // reads recordDaoProvider. Here it comes before the log repository.
            14 -> ArchivedProjectsViewModel(
                component.recordDaoProvider.get() as SyncableDao,
                component.logRepositoryProvider.get() as LogRepository,
            )
            // Index 19 resolves to app.batches.ProjectViewModel. The file also builds
            // app.recording.ProjectViewModel (10), app.project.viewmodel.ProjectViewModel (96) and
            // an unqualified ProjectViewModel (74), so the package prefix alone picks the class.
            19 -> app.batches.ProjectViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.recordDaoProvider.get() as SyncableDao,
            )
            63 -> NoViewModel()
            // The ABV onboarding reads which instruments are connected.
            64 -> app.onboarding.ConnectedDevicesCheck(component.bluetoothDeviceManagerProvider.get())
            // The ABV recordings of a batch and an ABV recording's detail.
            1 -> app.abv.recording.AbvRecordingViewModel(
                component.context,
                scope.owner,
                component.localDaoProvider.get(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            // Index 57 takes the widest set of inputs in this file: both DAOs, the device manager,
            // settings, logging, analytics and the scope's scan and connect pair. A change to any
            // of those providers therefore reaches this branch.
            57 -> app.dorrorix.DorroRixViewModel(
                component.recordDaoProvider.get() as SyncableDao,
                component.localDaoProvider.get(),
                component.bluetoothDeviceManagerProvider.get(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.logRepositoryProvider.get() as LogRepository,
                component.analyticsProvider.get() as app.settings3.AnalyticsLogger,
                ReadInfoContinuation.scanSession(scope),
                ReadInfoContinuation.connectUseCase(scope),
            )
            // The local DAO is passed uncast next to the SyncableDao record DAO. Index 1 above
            // gets the same local DAO together with the component's context and the scope's owner.
            2 -> app.projects.abvrecordings.ABVRecordingsViewModel(
                component.recordDaoProvider.get() as SyncableDao,
                component.localDaoProvider.get(),
            )
            // Index 6 mixes two sources. The recipe DAO is taken straight from the database, while
            // the instrument and project repositories come from provide methods on the component
            // that are invoked on every get().
            6 -> app.batch.AddBatchViewModel(
                component.recordDaoProvider.get() as SyncableDao,
                component.appDatabaseProvider.get().recipeDao(),
                component.provideInstrumentRepository(),
                component.provideProjectRepository(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            13 -> app.batchapplication.ui.ApplicationTypesViewModel()
            // MainViewModel: the start's log housekeeping, the forced feed, the sign-in restore,
            // the logout, the sync, the projects, the settings and the subscription.
            54 -> StartupViewModel(
                logging.LogUploadUseCase(component.logRepositoryProvider.get() as LogRepository, kotlinx.coroutines.Dispatchers.IO),
                feedUseCase(3),
                component.provideRestorePreviousSignInUseCase(),
                ReadInfoContinuation.logoutUseCase(scope),
                component.syncDaoProvider.get() as SyncService,
                component.recordDaoProvider.get() as SyncableDao,
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.subscriptionRepositoryProvider.get() as SubscriptionRepository,
            )
            // Indices 33 and 60 both pass feedUseCase(2). Each call to feedUseCase builds its own
            // FeedRepository and FeedDetailUseCase, so the two models receive distinct use case
            // objects even though the kind matches.
            33 -> app.bluetooth.connection.DevicesViewModel(
                scope.owner,
                component.logRepositoryProvider.get() as LogRepository,
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                feedUseCase(2),
                ReadInfoContinuation.scanSession(scope),
                ReadInfoContinuation.connectUseCase(scope),
            )
            // The measure page.
            60 -> app.bluetooth.connection.MeasurementViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.logRepositoryProvider.get() as LogRepository,
                component.analyticsProvider.get() as app.settings3.AnalyticsLogger,
                component.subscriptionRepositoryProvider.get() as SubscriptionRepository,
                feedUseCase(2),
                component.recordDaoProvider.get() as SyncableDao,
                component.provideProfileRepository(),
                component.bluetoothDeviceManagerProvider.get(),
                ReadInfoContinuation.scanSession(scope),
                ReadInfoContinuation.connectUseCase(scope),
            )
            // The connected-device page.
            24 -> app.led.LedViewModel(component.bluetoothDeviceManagerProvider.get())
            // get() returns ViewModel, so DeviceListAdapter here must be a ViewModel subtype for
            // the when to compile. The same holds for MeasurementSettingsHolder (0),
            // ConnectedDevicesCheck (64), ItemBinding (29) and the classes at 86 and 87.
            41 -> app.device.info.DeviceListAdapter(component.bluetoothDeviceManagerProvider.get())
            // Indices 24, 41 and 25 each take only the device manager, so building them never
            // touches settings, logs or DAOs.
            25 -> app.drarefen.ChangeDrareFenViewModel(component.bluetoothDeviceManagerProvider.get())
            34 -> app.connecteddevice.ConnectedDeviceViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.logRepositoryProvider.get() as LogRepository,
                component.bluetoothDeviceManagerProvider.get(),
            )
            // Indices 20 and 86 through 89 share one argument shape, profile repository then
            // settings. A change to either source reaches all five classes at once.
            20 -> ToolViewModel(
                component.provideProfileRepository(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            86 -> ToolBrixToCuttingOilItemParser(
                component.provideProfileRepository(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            87 -> FreezingPointNaClInputFactory(
                component.provideProfileRepository(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            88 -> BrixCorrectionViewModel(
                component.provideProfileRepository(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            89 -> AlreNoViewModel(
                component.provideProfileRepository(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            // Index 90 reads nothing but the settings repository.
            90 -> coffee.CoffeeViewModel(component.dataStoreRepositoryProvider.get() as SettingsRepository)
            // This ProjectViewModel has no package prefix and no import names it, so it resolves
            // within this file's own package app.di. It takes the record DAO alone.
            74 -> ProjectViewModel(component.recordDaoProvider.get() as SyncableDao)
            // Indices 26 and 16 take settings and then the record DAO. Index 68 further down takes
            // the same pair but fetches the DAO first.
            26 -> app.chooseproject.ChooseProjectViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.recordDaoProvider.get() as SyncableDao,
            )
            16 -> app.loading.ProjectStateViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.recordDaoProvider.get() as SyncableDao,
            )
            // Index 17 takes seven inputs. It and index 72 are the only branches that call
            // provideInstrumentMeasurementsRepository().
            17 -> app.loading.ProjectDetailViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.logRepositoryProvider.get() as LogRepository,
                component.recordDaoProvider.get() as SyncableDao,
                component.provideProfileRepository(),
                component.provideProjectRepository(),
                component.provideInstrumentRepository(),
                component.provideInstrumentMeasurementsRepository(),
            )
            // The add-reading sheet.
            10 -> app.recording.ProjectViewModel(
                component.recordDaoProvider.get() as SyncableDao,
                component.provideProfileRepository(),
                component.provideRecordingLabelRepository(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.provideRecordingCustomValueDao(),
                component.appDatabaseProvider.get().recordingAdditionalValueDao(),
            )
            // Index 18 needs only the record DAO, even though it sits in the same package as index
            // 17's far wider model.
            18 -> app.loading.ProjectDetailViewModel2(component.recordDaoProvider.get() as SyncableDao)
            // Index 11 is the CorrectionViewModel imported from app.zalveza. Index 94 builds
            // app.pelbera.correction.CorrectionViewModel by full name, and the qualifier is what
            // keeps the two apart.
            11 -> CorrectionViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.syncDaoProvider.get() as SyncService,
            )
            12 -> TemperatureViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.logRepositoryProvider.get() as LogRepository,
                component.syncDaoProvider.get() as SyncService,
            )
            // Index 59 builds the imported app.functions MeasurementViewModel, while index 60
            // builds app.bluetooth.connection.MeasurementViewModel by full name. Changing the
            // import would redirect index 59 only.
            59 -> MeasurementViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.syncDaoProvider.get() as SyncService,
            )
            69 -> ReadingsUnitViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.syncDaoProvider.get() as SyncService,
            )
            // The sign-in options: Google, Apple, the different-user alert's logout, the sync.
            40 -> app.account2.AccountViewModel(
                app.auth.GoogleSignInUseCase(
                    kotlinx.coroutines.Dispatchers.IO, component.dataStoreRepositoryProvider.get(), component.logRepositoryProvider.get(),
                    component.analyticsProvider.get(), component.appDatabaseProvider.get().projectDao(), component.provideRegisterDeviceUseCase(),
                    app.auth.GoogleCredentialUseCase(),
                ),
                app.auth.SignInWithAppleUseCase(
                    kotlinx.coroutines.Dispatchers.IO, component.dataStoreRepositoryProvider.get(), component.logRepositoryProvider.get(),
                    component.analyticsProvider.get(), component.appDatabaseProvider.get().projectDao(), component.provideRegisterDeviceUseCase(),
                ),
                ReadInfoContinuation.logoutUseCase(scope),
                component.syncDaoProvider.get() as SyncService,
            )
            // The phones registered to the account.
            65 -> app.login.LoginViewModel(
                scope.owner,
                app.auth.EmailLoginUseCase(
                    kotlinx.coroutines.Dispatchers.IO, component.dataStoreRepositoryProvider.get(), component.logRepositoryProvider.get(),
                    component.analyticsProvider.get(), component.appDatabaseProvider.get().projectDao(), component.provideRegisterDeviceUseCase(),
                ),
                app.auth.AccountUseCase(kotlinx.coroutines.Dispatchers.IO, component.logRepositoryProvider.get(), component.dataStoreRepositoryProvider.get(), 3),
                ReadInfoContinuation.logoutUseCase(scope),
                component.syncDaoProvider.get() as SyncService,
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            // AccountUseCase is built three times here with kinds 1, 2 and 0, and index 65 uses
            // kind 3. The database is fetched once into db, so all eight DAOs given to
            // ResetSyncStatesUseCase come from one call to appDatabaseProvider. The other
            // arguments call their providers separately, some of them uncast.
            55 -> app.profile.ManageAccountViewModel(
                ReadInfoContinuation.logoutUseCase(scope),
                component.syncDaoProvider.get() as SyncService,
                app.auth.AccountUseCase(kotlinx.coroutines.Dispatchers.IO, component.logRepositoryProvider.get(), component.dataStoreRepositoryProvider.get(), 1),
                app.auth.AccountUseCase(kotlinx.coroutines.Dispatchers.IO, component.dataStoreRepositoryProvider.get(), component.logRepositoryProvider.get(), 2),
                app.auth.AccountUseCase(kotlinx.coroutines.Dispatchers.IO, component.dataStoreRepositoryProvider.get(), component.logRepositoryProvider.get(), 0),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.logRepositoryProvider.get(),
                component.appDatabaseProvider.get().let { db ->
                    app.auth.ResetSyncStatesUseCase(
                        kotlinx.coroutines.Dispatchers.IO, component.provideApiService(), component.dataStoreRepositoryProvider.get(),
                        db.projectDao(), db.projectDataDao(), db.abvRecordingDao(), db.recipeDao(), db.recordingLabelDao(),
                        db.recordingCustomValueDao(), db.instrumentDao(), db.instrumentAssociationDao(),
                    )
                },
                app.auth.GoogleCredentialUseCase(),
            )
            // Index 72's inputs are a subset of index 17's: settings, record DAO, and the profile,
            // instrument and instrument-measurement repositories, without the log and project
            // repositories.
            72 -> com.jalrezo.masterapp.projects.recordings.RecordingsViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.recordDaoProvider.get() as SyncableDao,
                component.provideProfileRepository(),
                component.provideInstrumentRepository(),
                component.provideInstrumentMeasurementsRepository(),
            )
            // DeviceListUseCase and RemoveDeviceUseCase each call provideApiService() for
            // themselves. The register-device use case and the scope's logout use case complete
            // the arguments, and no settings or DAOs are read.
            73 -> com.jalrezo.masterapp.account.devices.DevicesViewModel(
                app.auth.DeviceListUseCase(kotlinx.coroutines.Dispatchers.IO, component.provideApiService()),
                app.auth.RemoveDeviceUseCase(kotlinx.coroutines.Dispatchers.IO, component.provideApiService()),
                component.provideRegisterDeviceUseCase(),
                ReadInfoContinuation.logoutUseCase(scope),
            )
            // Index 77 is the SettingsViewModel imported from app.settings. Indices 58, 23 and 44
            // build other classes with the same simple name by full package, and 77 alone adds the
            // subscription repository.
            77 -> SettingsViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.syncDaoProvider.get() as SyncService,
                component.subscriptionRepositoryProvider.get() as SubscriptionRepository,
            )
            // The Measure unit picker's view model.
            58 -> app.measurement.ui.SettingsViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.syncDaoProvider.get() as SyncService,
            )
            22 -> app.settings2.UnitSettingsViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.syncDaoProvider.get() as SyncService,
            )
            // Index 23 takes settings only, without the sync service that the other settings-style
            // models receive.
            23 -> app.calculations.navigation.SettingsViewModel(component.dataStoreRepositoryProvider.get() as SettingsRepository)
            // Index 43 takes only the log repository and analytics.
            43 -> app.drarotia.DraroTiaViewModel(
                component.logRepositoryProvider.get() as LogRepository,
                component.analyticsProvider.get() as app.settings3.AnalyticsLogger,
            )
            // feedUseCase(0) is called twice here. MarkFeedSeenUseCase receives the repository of
            // the second call, which is a FeedRepository built separately from the one inside the
            // use case passed just before it.
            45 -> app.feeddetail.FeedDetailViewModel(
                scope.owner,
                component.analyticsProvider.get() as app.settings3.AnalyticsLogger,
                feedUseCase(0),
                app.feed.MarkFeedSeenUseCase(feedUseCase(0).repository, kotlinx.coroutines.Dispatchers.IO),
            )
            // The feed kinds in this file are 0 at index 45, 1 here, 2 at indices 33 and 60, and 3
            // at index 54.
            46 -> app.feed3.FeedListViewModel(feedUseCase(1), component.analyticsProvider.get() as app.settings3.AnalyticsLogger)
            42 -> help.HelpViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.syncDaoProvider.get() as SyncService,
            )
            79 -> app.screen.wort.SmartRefViewModel(component.dataStoreRepositoryProvider.get() as SettingsRepository)
            93 -> zalranex.ZalraNexViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.syncDaoProvider.get() as SyncService,
            )
            44 -> app.model.units.SettingsViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.syncDaoProvider.get() as SyncService,
            )
            // Index 92 is the only branch that reads billingManagerProvider, cast to
            // BillingManager by full name. It also takes subscription, log, analytics and
            // settings.
            92 -> app.ui.compose.PaywallViewModel(
                component.subscriptionRepositoryProvider.get() as SubscriptionRepository,
                component.logRepositoryProvider.get() as LogRepository,
                component.analyticsProvider.get() as app.settings3.AnalyticsLogger,
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.billingManagerProvider.get() as app.ui.compose.BillingManager,
            )
            // The record DAO is fetched before the settings repository, reversing the order used
            // elsewhere; this matters only if either provider has side effects on creation.
            68 -> {
                // Holding the DAO in a local makes its provider run before the settings provider,
                // which is read only as the constructor's first argument below.
                val recordDao = component.recordDaoProvider.get() as SyncableDao
                projectcorrection.ProjectCorrectionViewModel(
                    component.dataStoreRepositoryProvider.get() as SettingsRepository,
                    recordDao,
                )
            }
            // The batch's wort correction.
            94 -> app.pelbera.correction.CorrectionViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.recordDaoProvider.get() as SyncableDao,
            )
            // The choose-recording dialog.
            28 -> app.recording2.ChooseRecordingViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.recordDaoProvider.get() as SyncableDao,
                component.provideProfileRepository(),
                component.provideInstrumentRepository(),
            )
            // The recipes: the list, detail and editor read the recipe repository.
            9 -> app.recipe.edit.AddRecipeViewModel(
                component.provideRecipeRepository(),
                // The styles' writes (StyleDaoHolder, kind 2).
                @Suppress("UNCHECKED_CAST")
                (styleDaoHolder() as app.data.repository2.BaseRepository<*, com.jalrezo.masterapp.data.model.local.Style>),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            // Indices 70 and 71 take the recipe repository and settings. Index 9 above places the
            // style repository between those two.
            70 -> com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel(
                component.provideRecipeRepository(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            71 -> com.jalrezo.masterapp.recipes.RecipesViewModel(
                component.provideRecipeRepository(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            // The styles: the style list of the recipe form's style step, the icon grid,
            // the style guide's detail and the style picker.
            29 -> app.projects.styles.ItemBinding(styleDaoHolder())
            // Indices 29, 31 and 95 each call styleDaoHolder(), so each gets its own StyleDaoImpl
            // and holder, never one shared between them.
            30 -> app.projects.styles.StyleIconViewModel()
            // Index 31 passes the style holder as returned, whereas index 9 casts it to
            // BaseRepository of Style.
            31 -> app.ui.style.StyleViewModel(styleDaoHolder(), component.dataStoreRepositoryProvider.get() as SettingsRepository)
            95 -> app.projects.styles.StyleChooserViewModel(styleDaoHolder())
            // Manage my devices and its cloud instruments, which are also the batch form's instrument list.
            56 -> bluetoothdevices.BluetoothDevicesViewModel(
                component.bluetoothDeviceManagerProvider.get(),
                component.appDatabaseProvider.get().deviceDao(),
                ReadInfoContinuation.scanSession(scope),
                ReadInfoContinuation.connectUseCase(scope),
            )
            // The instrument settings.
            96 -> app.project.viewmodel.ProjectViewModel(
                component.recordDaoProvider.get() as SyncableDao,
                component.provideProjectRepository(),
                component.provideInstrumentRepository(),
                app.dispatch.ClickHandler(component.dataStoreRepositoryProvider.get() as SettingsRepository),
            )
            // Index 15 takes the instrument repository, project repository and record DAO. Index
            // 96 uses the same three sources in a different order, plus a ClickHandler over
            // settings.
            15 -> app.instruments.InstrumentViewModel(
                component.provideInstrumentRepository(),
                component.provideProjectRepository(),
                component.recordDaoProvider.get() as SyncableDao,
            )
            // The settings provider is read twice here: once cast for the model, and once uncast
            // for UploadAvatarUseCase, which also gets the component's context and the API
            // service.
            75 -> app.avatar.CloudEnvironmentViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                app.auth.UploadAvatarUseCase(
                    kotlinx.coroutines.Dispatchers.IO, component.context, component.dataStoreRepositoryProvider.get(), component.provideApiService(),
                ),
            )
            else -> throw AssertionError(index)
        }
    }

    companion object {
        /**
         * The indices bound above (index = position of the key in
         * SingletonComponent.createViewModelMap); the other bindings are in IndexedProvider.2.kt
         * until their view models are in the build.
         */
        @JvmField
        val BOUND: Set<Int> = setOf(0, 1, 2, 3, 4, 6, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 22, 23, 24, 25, 26, 28, 29, 30, 31, 33, 34, 35, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 52, 53, 54, 55, 56, 57, 58, 59, 60, 63, 64, 65, 68, 69, 70, 71, 72, 73, 74, 75, 77, 79, 86, 87, 88, 89, 90, 92, 93, 94, 95, 96)
    }
}
