/*
 * Per-activity Hilt component, created by ActivityComponent's builder, that supplies view-model
 * keys, view-model component builders and fragment components. It keeps the app-wide AppComponent
 * and its parent ActivityComponent, and passes both into every ViewModelComponentBuilder it makes;
 * each FragmentInjector gets the app module and this component. One static list of view-model
 * class names is the source of all keys. viewModelNames fixes their positions, and viewModelKeys
 * keeps only the positions listed in IndexedProvider.BOUND. getViewModelKeys and
 * getHiltInternalFactoryFactory both read that filtered set. Nothing is cached, so each call
 * rebuilds its maps and builders.
 */
package app.di;

import java.util.Map;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import app.viewmodel.ViewModelComponentBuilder;

public final class SingletonComponent implements ComponentMarker, dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    public final SingletonComponent self;
    /**
     * Both parents are fixed at construction and shared by reference with every view-model builder
     * and fragment component made here.
     */
    public final AppComponent appModule;
    public final ActivityComponent activityComponent;

    public SingletonComponent(AppComponent appModule, ActivityComponent activityComponent) {
        this.self = this;
        this.appModule = appModule;
        this.activityComponent = activityComponent;
    }

    // Keys of the view models that can be created in this component.
    public final Map<String, Boolean> createViewModelMap() {
        // Returns every key in viewModelMap, including those IndexedProvider.BOUND does not
        // select, as a new map on each call.
        return viewModelMap();
    }

    /** The view-model keys in binding order (a key's position is its IndexedProvider index). */
    public static java.util.List<String> viewModelNames() {
        // Returns a new ArrayList on every call, so a caller may change it without touching the
        // map or other callers' lists; get(i) gives the key at position i.
        return new java.util.ArrayList<>(viewModelMap().keySet());
    }

    /**
     * Each value is the same Boolean.TRUE, so only the keys matter. MapBuilder keeps the keys in
     * put order, and viewModelNames turns that order into indices. Adding, removing or moving a
     * put shifts the key that each later index picks, so the indices in IndexedProvider.BOUND must
     * move with it. For example, index 0 picks app.onboarding.MeasurementSettingsHolder and index
     * 3 picks about.AboutViewModel; a new put at the top would make index 3 pick
     * app.projects.abvrecordings.ABVRecordingsViewModel.
     */
    private static Map<String, Boolean> viewModelMap() {
        // Should match the number of put calls below, 95, so the builder is sized once and does
        // not grow.
        int expectedSize = 95;
        // This number only presizes the builder; the keys in the built map come from the put calls
        // alone.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(expectedSize);
        Boolean present = Boolean.TRUE;
        builder.put("app.onboarding.MeasurementSettingsHolder", present);
        builder.put("app.abv.recording.AbvRecordingViewModel", present);
        builder.put("app.projects.abvrecordings.ABVRecordingsViewModel", present);
        builder.put("about.AboutViewModel", present);
        builder.put("app.account.AccountSyncViewModel", present);
        builder.put("batch.DataStoreViewModel", present);
        builder.put("app.batch.AddBatchViewModel", present);
        builder.put("devices.DeviceSettingsViewModel", present);
        builder.put("app.devices.add.DeviceListViewModel", present);
        builder.put("app.recipe.edit.AddRecipeViewModel", present);
        builder.put("app.recording.ProjectViewModel", present);
        builder.put("app.zalveza.CorrectionViewModel", present);
        builder.put("app.fermentation.temperature.TemperatureViewModel", present);
        builder.put("app.batchapplication.ui.ApplicationTypesViewModel", present);
        builder.put("com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel", present);
        builder.put("app.instruments.InstrumentViewModel", present);
        builder.put("app.loading.ProjectStateViewModel", present);
        builder.put("app.loading.ProjectDetailViewModel", present);
        builder.put("app.loading.ProjectDetailViewModel2", present);
        builder.put("app.batches.ProjectViewModel", present);
        builder.put("app.tools.result.ToolViewModel", present);
        builder.put("syncsettings.SyncSettingsViewModel", present);
        builder.put("app.settings2.UnitSettingsViewModel", present);
        builder.put("app.calculations.navigation.SettingsViewModel", present);
        builder.put("app.led.LedViewModel", present);
        builder.put("app.drarefen.ChangeDrareFenViewModel", present);
        builder.put("app.chooseproject.ChooseProjectViewModel", present);
        builder.put("com.jalrezo.masterapp.projects.recordings.RecordingListViewModel", present);
        builder.put("app.recording2.ChooseRecordingViewModel", present);
        builder.put("app.projects.styles.ItemBinding", present);
        builder.put("app.projects.styles.StyleIconViewModel", present);
        builder.put("app.ui.style.StyleViewModel", present);
        builder.put("app.devices.add.IngestionViewModel", present);
        builder.put("app.bluetooth.connection.DevicesViewModel", present);
        builder.put("app.connecteddevice.ConnectedDeviceViewModel", present);
        builder.put("app.contactsupport.ContactSupportViewModel", present);
        builder.put("app.password.PasswordViewModel", present);
        builder.put("accountsettings.AccountSettingsViewModel", present);
        builder.put("app.subscription.SubscriptionViewModel", present);
        builder.put("app.devices.blacklist.DeviceBlacklistedViewModel", present);
        builder.put("app.account2.AccountViewModel", present);
        builder.put("app.device.info.DeviceListAdapter", present);
        builder.put("help.HelpViewModel", present);
        builder.put("app.drarotia.DraroTiaViewModel", present);
        builder.put("app.model.units.SettingsViewModel", present);
        builder.put("app.feeddetail.FeedDetailViewModel", present);
        builder.put("app.feed3.FeedListViewModel", present);
        builder.put("app.firmwareupdate.FirmwareUpdateViewModel", present);
        builder.put("calculation.CalculationViewModel", present);
        builder.put("instrumentsettings.InstrumentSettingsViewModel", present);
        builder.put("projectmeasurements.ProjectMeasurementsViewModel", present);
        builder.put("com.jalrezo.masterapp.projects.recordings.RecordingDetailViewModel", present);
        builder.put("app.callbacks.LegacyConnectionViewModel", present);
        builder.put("app.logs.LogViewModel", present);
        builder.put("app.di.StartupViewModel", present);
        builder.put("app.profile.ManageAccountViewModel", present);
        builder.put("bluetoothdevices.BluetoothDevicesViewModel", present);
        builder.put("app.dorrorix.DorroRixViewModel", present);
        builder.put("app.measurement.ui.SettingsViewModel", present);
        builder.put("app.functions.MeasurementViewModel", present);
        builder.put("app.bluetooth.connection.MeasurementViewModel", present);
        builder.put("graph.GraphViewModel", present);
        builder.put("scan.ScanViewModel", present);
        builder.put("com.jalrezo.masterapp.base.viewmodels.NoViewModel", present);
        builder.put("app.onboarding.ConnectedDevicesCheck", present);
        builder.put("app.login.LoginViewModel", present);
        builder.put("images.ImageViewModel", present);
        builder.put("projectlist.ProjectListViewModel", present);
        builder.put("projectcorrection.ProjectCorrectionViewModel", present);
        builder.put("com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.ReadingsUnitViewModel", present);
        builder.put("com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel", present);
        builder.put("com.jalrezo.masterapp.recipes.RecipesViewModel", present);
        builder.put("com.jalrezo.masterapp.projects.recordings.RecordingsViewModel", present);
        builder.put("com.jalrezo.masterapp.account.devices.DevicesViewModel", present);
        builder.put("app.di.ProjectViewModel", present);
        builder.put("app.avatar.CloudEnvironmentViewModel", present);
        builder.put("accountdetails.AccountDetailsViewModel", present);
        builder.put("app.settings.SettingsViewModel", present);
        builder.put("signin.SignInViewModel", present);
        builder.put("app.screen.wort.SmartRefViewModel", present);
        builder.put("style.StyleViewModel", present);
        builder.put("stylesearch.StyleSearchViewModel", present);
        builder.put("ui.BaseUiViewModel", present);
        builder.put("unitsettings.UnitSelectionViewModel", present);
        builder.put("beercolor.BeerColorViewModel", present);
        builder.put("toolmeasurement.ToolMeasurementViewModel", present);
        builder.put("telnetec.ui.ToolBrixToCuttingOilItemParser", present);
        builder.put("app.tools.freezingpoint.FreezingPointNaClInputFactory", present);
        builder.put("app.tools.zalveza.BrixCorrectionViewModel", present);
        builder.put("alreno.AlreNoViewModel", present);
        builder.put("coffee.CoffeeViewModel", present);
        builder.put("app.recording3.RecordingViewModel", present);
        builder.put("app.ui.compose.PaywallViewModel", present);
        builder.put("zalranex.ZalraNexViewModel", present);
        // The wort correction of a batch.
        builder.put("app.pelbera.correction.CorrectionViewModel", present);
        // The style picker of the recipe form (StyleChooserViewModel).
        builder.put("app.projects.styles.StyleChooserViewModel", present);
        // The instrument settings.
        builder.put("app.project.viewmodel.ProjectViewModel", present);
        // build() runs on every call of this method; its result feeds both createViewModelMap and
        // viewModelNames.
        return builder.build();
    }

    /**
     * The keys handed to the view-model factory: those IndexedProvider binds. View models of other
     * keys are made by the default factory until their bindings come in (IndexedProvider.2.kt).
     */
    public final Map<Class<?>, Boolean> viewModelKeys() {
        // A LinkedHashMap keeps the selected keys in BOUND's order. An index listed twice adds its
        // key once, and an index below 0 or at least the list size makes names.get throw
        // IndexOutOfBoundsException.
        Map<String, Boolean> keys = new java.util.LinkedHashMap<>();
        java.util.List<String> names = viewModelNames();
        // For example, if BOUND held 1 and 3, the map would hold
        // app.abv.recording.AbvRecordingViewModel and then about.AboutViewModel; every other key
        // is left out.
        for (int index : IndexedProvider.BOUND) {
            keys.put(names.get(index), Boolean.TRUE);
        }
        // LazyClassKeyMap presents these string keys as a map keyed by Class, matched by class
        // name.
        return LazyClassKeyMap.of(keys);
    }

    /** Read by hiltViewModel() in Compose screens (HiltViewModelFactory built from the activity). */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Returns the same filtered set as getHiltInternalFactoryFactory, built anew on each call,
        // so a key missing from BOUND is missing from both.
        return viewModelKeys();
    }

    @Override
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new builder over this component's app module and parent
        // ActivityComponent; builders are never reused.
        return new ViewModelComponentBuilder(appModule, activityComponent);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Makes its own key map and builder rather than reusing getViewModelKeys or
        // getViewModelComponentBuilder, though it makes the same choices. FragmentInjector
        // delegates its own getHiltInternalFactoryFactory here, so fragments in this activity see
        // the same key set.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                viewModelKeys(), new ViewModelComponentBuilder(appModule, activityComponent));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment passed to fragment() is not stored, so every build yields the same kind of
        // FragmentInjector whatever fragment was given; build also works if fragment() was never
        // called.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Each build makes a new FragmentInjector that holds this component, so its
                // factory calls come back to getHiltInternalFactoryFactory above.
                return new FragmentInjector(appModule, SingletonComponent.this);
            }
        };
    }
}
