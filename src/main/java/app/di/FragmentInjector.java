package app.di;

import app.abv.AbvOverviewFragmentComponent;
import app.abv.AbvResultFragmentComponent;
import app.onboarding.DorroRixFragmentComponent;
import app.onboarding.OnboardingABVRootFragmentComponent;
import app.onboarding.OnboardingABVStepFragmentComponent;
import app.about.AboutFragmentComponent;
import app.accountsettings.AccountSettingsFragmentComponent;
import app.adjustment.AdjustmentFragmentComponent;
import app.archive.ArchiveFragmentComponent;
import app.batches.BatchesFragmentComponent;
import app.batchnotes.BatchNotesFragmentComponent;
import app.calculators.CalculatorsFragmentComponent;
import app.calibration.CalibrationFragmentComponent;
import app.charts.ChartsFragmentComponent;
import app.components.GeneratedComponentMarker;
import app.conversions.ConversionsFragmentComponent;
import app.dashboard.DashboardFragmentComponent;
import app.deviceconnection.DeviceConnectionFragmentComponent;
import app.devicelist.DeviceListFragmentComponent;
import app.export.ExportFragmentComponent;
import app.feedback.FeedbackFragmentComponent;
import app.firmware.FirmwareFragmentComponent;
import app.help.HelpFragmentComponent;
import app.hiltsupport.FragmentEntryPoint;
import app.ingredients.IngredientsFragmentComponent;
import app.language.LanguageFragmentComponent;
import app.licenses.LicensesFragmentComponent;
import app.loading.ProjectDetailFragmentComponent;
import app.loading.ProjectNotesFragmentComponent;
import app.loading.ProjectStatusFragmentComponent;
import app.login.LoginFragmentComponent;
import app.measurement.MeasurementFragmentComponent;
import app.measurement.MeasurementSetupFragmentComponent;
import app.measurement.ui.MeasurementUnitDialogEntryPoint;
import app.news.NewsFragmentComponent;
import app.notifications.NotificationsFragmentComponent;
import app.passwordreset.PasswordResetFragmentComponent;
import app.privacy.PrivacyFragmentComponent;
import app.profile.ProfileFragmentComponent;
import app.projectcreation.ProjectCreationFragmentComponent;
import app.projectlist.ProjectListFragmentComponent;
import app.projectsettings.ProjectSettingsFragmentComponent;
import app.promotion.PromotionDetailFragmentComponent;
import app.ui.composables.PromotionFragmentComponent;
import app.registration.RegistrationFragmentComponent;
import app.sampledetail.SampleDetailFragmentComponent;
import app.samplehistory.SampleHistoryFragmentComponent;
import app.samples.SamplesFragmentComponent;
import app.settingsmenu.SettingsMenuFragmentComponent;
import app.sharing.SharingFragmentComponent;
import app.styles.StylesFragmentComponent;
import app.support.SupportFragmentComponent;
import app.coffee.ui.ToolsNavigator;
import app.units.UnitsFragmentComponent;
import app.recording.AddValueComponent;
import app.values.ValueListFragmentComponent;
import app.welcome.WelcomeFragmentComponent;
import app.yeasts.YeastsFragmentComponent;

import com.jalrezo.masterapp.projects.recordings.RecordingEditorFragmentComponent;
import com.jalrezo.masterapp.projects.recordings.RecordingsFragment;
import com.jalrezo.masterapp.projects.recordings.RecordingsFragmentComponent;
import com.jalrezo.masterapp.recipes.RecipesFragment;
import com.jalrezo.masterapp.recipes.RecipesFragmentComponent;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragmentComponent;

/**
 * One object that implements the inject contract of every fragment component the app declares.
 */
public final class FragmentInjector implements
        WelcomeFragmentComponent,
        DashboardFragmentComponent,
        LoginFragmentComponent,
        RegistrationFragmentComponent,
        PasswordResetFragmentComponent,
        AccountSettingsFragmentComponent,
        ProfileFragmentComponent,
        DeviceListFragmentComponent,
        DeviceConnectionFragmentComponent,
        FirmwareFragmentComponent,
        AbvOverviewFragmentComponent,
        DorroRixFragmentComponent,
        AbvResultFragmentComponent,
        OnboardingABVRootFragmentComponent,
        OnboardingABVStepFragmentComponent,
        MeasurementFragmentComponent,
        MeasurementSetupFragmentComponent,
        MeasurementUnitDialogEntryPoint,
        CalibrationFragmentComponent,
        AdjustmentFragmentComponent,
        SamplesFragmentComponent,
        AddValueComponent,
        ValueListFragmentComponent,
        SampleHistoryFragmentComponent,
        SampleDetailFragmentComponent,
        BatchesFragmentComponent,
        BatchNotesFragmentComponent,
        ProjectDetailFragmentComponent,
        ProjectStatusFragmentComponent,
        ProjectNotesFragmentComponent,
        RecordingsFragmentComponent,
        RecordingEditorFragmentComponent,
        ProjectListFragmentComponent,
        RecipesFragmentComponent,
        RecipeDetailFragmentComponent,
        ProjectCreationFragmentComponent,
        ProjectSettingsFragmentComponent,
        ChartsFragmentComponent,
        ExportFragmentComponent,
        SharingFragmentComponent,
        ArchiveFragmentComponent,
        IngredientsFragmentComponent,
        StylesFragmentComponent,
        YeastsFragmentComponent,
        CalculatorsFragmentComponent,
        ConversionsFragmentComponent,
        NewsFragmentComponent,
        PromotionFragmentComponent,
        PromotionDetailFragmentComponent,
        HelpFragmentComponent,
        SettingsMenuFragmentComponent,
        UnitsFragmentComponent,
        LanguageFragmentComponent,
        NotificationsFragmentComponent,
        PrivacyFragmentComponent,
        ToolsNavigator,
        AboutFragmentComponent,
        LicensesFragmentComponent,
        FeedbackFragmentComponent,
        SupportFragmentComponent,
        FragmentEntryPoint,
        GeneratedComponentMarker {
    // Shared app-level bindings used when filling fragment dependencies.
    public final AppComponent appModule;
    // The singleton component this injector was created from.
    public final SingletonComponent singletonComponent;

    public FragmentInjector(AppComponent appModule, SingletonComponent singletonComponent) {
        this.appModule = appModule;
        this.singletonComponent = singletonComponent;
    }

    // Nothing to inject for this fragment; the method exists only to meet its component contract.
    @Override
    public final void injectRecipeDetailFragment(RecipeDetailFragment recipeDetailFragment) {
    }

    // Empty: this fragment has no fields for the injector to fill.
    @Override
    public final void injectRecipesFragment(RecipesFragment recipesFragment) {
    }

    // Empty: this fragment has no fields for the injector to fill.
    @Override
    public final void injectRecordingsFragment(RecordingsFragment recordingsFragment) {
    }
}
