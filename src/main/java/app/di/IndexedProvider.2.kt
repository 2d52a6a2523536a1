/*
 * Turns a binding index into a newly built object, nearly always a view model, by switching on
 * index. Constructor arguments come from two sources. component supplies providers and provide
 * methods. scope supplies the owner, its own appComponent and scope-bound use cases from
 * ReadInfoContinuation. Every call builds a new instance, and only what the providers return may
 * be shared between instances. An index with no branch throws an AssertionError that carries the
 * index.
 */
package app.di

import about.AboutViewModel
import accountdetails.AccountDetailsViewModel
import accountsettings.AccountSettingsViewModel
import appsettings.AppSettingsViewModel
import app.auth.AccountUseCase
import app.auth.EmailLoginUseCase
import app.auth.ResetSyncStatesUseCase
import auth.RestorePreviousSignInUseCase
import app.auth.SignInWithAppleUseCase
import app.auth.UploadAvatarUseCase
import avatar.AvatarViewModel
import batch.DataStoreViewModel
import beercolor.BeerColorViewModel
import app.bluetooth.devices.BluetoothDeviceManager
import bluetoothdevices.BluetoothDevicesViewModel
import app.tools.zalveza.BrixCorrectionViewModel
import telnetec.ui.ToolBrixToCuttingOilItemParser
import calculation.CalculationViewModel
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.projects.recordings.RecordingDetailViewModel
import com.jalrezo.masterapp.projects.recordings.RecordingListViewModel
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel
import com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.ReadingsUnitViewModel
import com.squareup.picasso.OkHttp3Downloader
import app.connecteddevice.ConnectedDeviceViewModel
import connection.DevicesViewModel
import connection.MeasurementViewModel
import app.contactsupport.ContactSupportViewModel
import cuttingoil.CuttingOilViewModel
import app.data.dao.LogRepository
import app.data.dao.SyncableDao
import app.device.info.DeviceListAdapter
import app.devices.add.DeviceListViewModel
import devices.DeviceSettingsViewModel
import app.devices.add.IngestionViewModel
import app.dispatch.ClickHandler
import display.DisplaySettingsViewModel
import display.DisplayUnitsViewModel
import app.drarotia.DraroTiaViewModel
import app.feed.FeedDetailUseCase
import app.feed.MarkFeedSeenUseCase
import app.feeddetail.FeedDetailViewModel
import app.feed3.FeedListViewModel
import app.firmwareupdate.FirmwareUpdateViewModel
import graph.GraphViewModel
import images.ImageViewModel
import app.instruments.InstrumentViewModel
import instrumentsettings.InstrumentSettingsViewModel
import app.led.LedViewModel
import app.callbacks.LegacyConnectionViewModel
import app.logs.LogViewModel
import logging.LogExportUseCase
import logging.LogUploadUseCase
import app.login.LoginViewModel
import measurementsettings.MeasurementSettingsViewModel
import app.data.sync.SyncService
import app.onboarding.ConnectedDevicesCheck
import app.onboarding.MeasurementSettingsHolder
import app.password.PasswordViewModel
import app.settings3.AnalyticsLogger
import app.settings3.SettingsRepository
import app.profile.ManageAccountViewModel
import project.ProjectViewModel
import app.loading.ProjectDetailViewModel
import projectlist.ProjectListViewModel
import projectmeasurements.ProjectMeasurementsViewModel
import app.subscription.SubscriptionViewModel
import app.recording3.RecordingViewModel
import zalveza.CorrectionViewModel
import app.data.repository.AbvRecordingSyncRepository
import repository.ValueDaoAdapter
import alreno.AlreNoViewModel
import scan.ScanViewModel
import signin.SignInViewModel
import app.screen.wort.SmartRefViewModel
import app.drarefen.ChangeDrareFenViewModel
import style.StyleViewModel
import styles.StyleDetailViewModel
import styles.StyleListViewModel
import styles.StylePickerViewModel
import stylesearch.StyleSearchViewModel
import app.ui.compose.BillingManager
import app.auth.GoogleSignInUseCase
import app.ui.compose.PaywallViewModel
import app.ui.compose.SubscriptionRepository
import syncsettings.SyncSettingsViewModel
import app.fermentation.temperature.TemperatureViewModel
import app.theme.ColorSchemeProvider
import app.tools.result.ToolViewModel
import toolmeasurement.ToolMeasurementViewModel
import ui.BaseUiViewModel
import unitsettings.UnitSelectionViewModel
import app.settings2.UnitSettingsViewModel
import units.UnitsSettingsViewModel
import vb.b_2
import zalranex.ZalraNexViewModel

/**
 * The rest of [IndexedProvider]: the bindings whose view models (or their dependencies) are not in
 * the build yet. When a view model comes in, move its branch into IndexedProvider.get and its index
 * into IndexedProvider.BOUND; delete this file once every branch stands there.
 */
internal fun IndexedProvider.pendingBinding(): Any {
    val component = component
    val scope = scope
    // The indexes are sparse. Only the listed values are built here: for example 5, 7 and 8 are
    // handled, while 6 and the range 9 to 14 fall through to the else.
    return when (index) {
            // Each as cast checks the provider's result at run time. A provider that returns
            // another type throws ClassCastException in this branch, not later inside the view
            // model.
            5 -> DataStoreViewModel(component.dataStoreRepositoryProvider.get() as SettingsRepository)
            7 -> DeviceSettingsViewModel(component.dataStoreRepositoryProvider.get() as SettingsRepository)
            // The object behind retrofitProvider is cast to BluetoothDeviceManager. The same cast
            // recurs in the LED, change, support, Bluetooth devices and scan branches.
            8 -> DeviceListViewModel(
                component.retrofitProvider.get() as BluetoothDeviceManager,
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            // Argument order is the remote repository, then a settings repository from a static
            // factory, then the DAO. This settings repository is not fetched through
            // dataStoreRepositoryProvider.
            15 -> InstrumentViewModel(
                AppComponent.provideRemoteRepository(component),
                AppComponent.provideDataStoreRepository(component),
                component.recordDaoProvider.get() as SyncableDao,
            )
            // Branches 5, 7, 21, 49 and 82 each need only the settings repository from
            // dataStoreRepositoryProvider.
            21 -> SyncSettingsViewModel(component.dataStoreRepositoryProvider.get() as SettingsRepository)
            24 -> LedViewModel(component.retrofitProvider.get() as BluetoothDeviceManager)
            25 -> ChangeDrareFenViewModel(component.retrofitProvider.get() as BluetoothDeviceManager)
            // The recording list, detail, graph, project list and measurements branches all take
            // the SyncableDao from recordDaoProvider. They all work through whatever object that
            // provider returns.
            27 -> RecordingListViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.recordDaoProvider.get() as SyncableDao,
                component.provideProfileRepository(),
                AppComponent.provideRemoteRepository(component),
            )
            29 -> StyleListViewModel(component.provideTransactionRepository())
            // Built with no dependencies at all, yet it is still a fresh instance on every call.
            30 -> StylePickerViewModel()
            // Branches 29, 31, 80 and 81 all call provideTransactionRepository on component for
            // their style data.
            31 -> StyleDetailViewModel(component.provideTransactionRepository())
            // LogExportUseCase takes its log repository from scope.appComponent, not from
            // component; both must refer to the same graph for the export to see the same logs the
            // rest of the screen writes.
            32 -> IngestionViewModel(
                scope.owner,
                ClickHandler(component.provideApiService(), component.provideRecordDao()),
                AppComponent.provideRemoteRepository(component),
                LogExportUseCase(
                    scope.appComponent.logRepositoryProvider.get() as LogRepository,
                    run {
                        // Evaluated for its side effect only; the result is discarded and the run
                        // block yields the value of the next line, so the order of these two
                        // statements matters if the first one initialises state the second relies
                        // on.
                        md.Q_2.a
                        // This is the value actually passed to LogExportUseCase as its second
                        // argument.
                        td.d_2.b.y(1)
                    },
                ),
            )
            // Scan session and connect use case come from the scope, so devices, measurement,
            // firmware update and Bluetooth screens created from the same scope share whatever
            // those accessors return.
            34 -> ConnectedDeviceViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.logRepositoryProvider.get() as LogRepository,
                component.retrofitProvider.get() as BluetoothDeviceManager,
            )
            // Uses AppComponent.provideDao(component), the same static factory that branches 37
            // and 56 call.
            35 -> ContactSupportViewModel(
                component.logRepositoryProvider.get() as LogRepository,
                component.retrofitProvider.get() as BluetoothDeviceManager,
                AppComponent.provideDao(component),
            )
            36 -> PasswordViewModel()
            // logoutUseCase is built from scope through ReadInfoContinuation, so it follows the
            // scope rather than component. Sign-in (78) gets its logout use case the same way.
            37 -> AccountSettingsViewModel(
                AppComponent.provideDao(component),
                component.logRepositoryProvider.get() as LogRepository,
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                ReadInfoContinuation.logoutUseCase(scope),
            )
            // The ApiService comes from provideApiService on component, not from a provider
            // lookup.
            38 -> SubscriptionViewModel(
                component.provideApiService(),
                component.subscriptionRepositoryProvider.get() as SubscriptionRepository,
            )
            43 -> DraroTiaViewModel(
                component.logRepositoryProvider.get() as LogRepository,
                component.analyticsProvider.get() as AnalyticsLogger,
            )
            // Both feed use cases are built from scope.appComponent's tagged holder with the
            // dispatcher from ColorSchemeProvider. The detail screen passes 0 as
            // FeedDetailUseCase's last argument, and the list (46) passes 1.
            45 -> FeedDetailViewModel(
                scope.owner,
                component.analyticsProvider.get() as AnalyticsLogger,
                FeedDetailUseCase(AppComponent.provideTaggedHolder(scope.appComponent), ColorSchemeProvider.dispatcher(), 0),
                MarkFeedSeenUseCase(AppComponent.provideTaggedHolder(scope.appComponent), ColorSchemeProvider.dispatcher()),
            )
            46 -> FeedListViewModel(
                FeedDetailUseCase(AppComponent.provideTaggedHolder(scope.appComponent), ColorSchemeProvider.dispatcher(), 1),
                component.analyticsProvider.get() as AnalyticsLogger,
            )
            // Branches 48 and 85 both take the profile repository first and the settings
            // repository second.
            48 -> CalculationViewModel(
                component.provideProfileRepository(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            49 -> InstrumentSettingsViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            // A new ClickHandler is built for each view model, as in branch 32, from component's
            // API service and record DAO.
            50 -> ProjectMeasurementsViewModel(
                component.recordDaoProvider.get() as SyncableDao,
                AppComponent.provideDataStoreRepository(component),
                AppComponent.provideRemoteRepository(component),
                ClickHandler(component.provideApiService(), component.provideRecordDao()),
            )
            // Needs the session repository as well as the other dependencies. The settings
            // repository comes last.
            51 -> RecordingDetailViewModel(
                component.recordDaoProvider.get() as SyncableDao,
                component.provideProfileRepository(),
                AppComponent.provideRemoteRepository(component),
                AppComponent.provideSessionRepository(component),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            53 -> LogViewModel(component.logRepositoryProvider.get() as LogRepository)
            // scanSession and connectUseCase are read from scope, so view models built from one
            // scope receive whatever those accessors return for it. Branch 62 takes the same
            // connectUseCase.
            56 -> BluetoothDevicesViewModel(
                component.retrofitProvider.get() as BluetoothDeviceManager,
                AppComponent.provideDao(component),
                ReadInfoContinuation.scanSession(scope),
                ReadInfoContinuation.connectUseCase(scope),
            )
            61 -> GraphViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.recordDaoProvider.get() as SyncableDao,
            )
            62 -> ScanViewModel(
                component.retrofitProvider.get() as BluetoothDeviceManager,
                ReadInfoContinuation.connectUseCase(scope),
            )
            // OkHttp3Downloader wraps the client from provideOkHttpClient, so image downloads go
            // through that client's configuration.
            66 -> ImageViewModel(
                component.logRepositoryProvider.get() as LogRepository,
                OkHttp3Downloader(component.provideOkHttpClient()),
            )
            67 -> ProjectListViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.recordDaoProvider.get() as SyncableDao,
            )
            // AccountUseCase is built from scope.appComponent's providers rather than from
            // component, with 1 as its last argument.
            76 -> AccountDetailsViewModel(
                scope.owner,
                AccountUseCase(
                    ColorSchemeProvider.dispatcher(),
                    scope.appComponent.logRepositoryProvider.get() as LogRepository,
                    scope.appComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                    1,
                ),
            )
            // The Google and Apple sign-in use cases take the same first six dependencies, and
            // only the Google one also receives the credential use case from the scope.
            78 -> SignInViewModel(
                GoogleSignInUseCase(
                    ColorSchemeProvider.dispatcher(),
                    scope.appComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                    scope.appComponent.logRepositoryProvider.get() as LogRepository,
                    scope.appComponent.analyticsProvider.get() as AnalyticsLogger,
                    scope.appComponent.provideUserDao(),
                    AppComponent.provideRegisterDeviceUseCase(scope.appComponent),
                    scope.googleCredentialUseCase(),
                ),
                SignInWithAppleUseCase(
                    ColorSchemeProvider.dispatcher(),
                    scope.appComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                    scope.appComponent.logRepositoryProvider.get() as LogRepository,
                    scope.appComponent.analyticsProvider.get() as AnalyticsLogger,
                    scope.appComponent.provideUserDao(),
                    AppComponent.provideRegisterDeviceUseCase(scope.appComponent),
                ),
                ReadInfoContinuation.logoutUseCase(scope),
                ReadInfoContinuation.sessionStore(scope),
                component.syncDaoProvider.get() as SyncService,
            )
            // The settings repository comes before the transaction repository here, unlike 29, 31
            // and 81, which take only the latter.
            80 -> StyleViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.provideTransactionRepository(),
            )
            81 -> StyleSearchViewModel(component.provideTransactionRepository())
            82 -> BaseUiViewModel(component.dataStoreRepositoryProvider.get() as SettingsRepository)
            // The SyncService comes from syncDaoProvider, the same provider that sign-in (78)
            // uses.
            83 -> UnitSelectionViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.syncDaoProvider.get() as SyncService,
            )
            // The settings repository is fetched and discarded before BeerColorViewModel is built
            // with no arguments, so the provider still runs, and fails on a bad cast, even though
            // the view model does not use it.
            84 -> {
                component.dataStoreRepositoryProvider.get() as SettingsRepository
                BeerColorViewModel()
            }
            85 -> ToolMeasurementViewModel(
                component.provideProfileRepository(),
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
            )
            // The highest index handled here. ValueDaoAdapter is new on each call and wraps
            // whatever provideSyncDao returns.
            91 -> RecordingViewModel(
                component.dataStoreRepositoryProvider.get() as SettingsRepository,
                component.logRepositoryProvider.get() as LogRepository,
                component.provideProfileRepository(),
                component.provideAuthRepository(),
                ValueDaoAdapter(component.provideSyncDao()),
            )
        else -> throw AssertionError(index)
    }
}
