package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One object that implements the inject contract of every fragment component the app declares.
 */
public final class FragmentInjector implements
        // The fragments' own injector interfaces join this list as their fragments come into the
        // build; the generic names this list held (Samples, Yeasts, News, ...) match nothing.
        dagger.hilt.android.components.FragmentComponent,
        app.ui.composables.PromotionFragmentComponent,
        app.measurement.ui.MeasurementUnitDialogEntryPoint,
        app.infosheet.InfoBottomSheetInjector,
        app.contactsupport.SupportFragmentInjector,
        com.jalrezo.masterapp.projects.recordings.RecordingsFragmentComponent,
        app.onboarding.OnboardingABVRootFragmentComponent, app.onboarding.OnboardingABVFragmentComponent,
        app.onboarding.OnboardingABVStepFragmentComponent, app.onboarding.DialogComponent,
        app.onboarding.DorroRixFragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
    // Shared app-level bindings used when filling fragment dependencies.
    public final AppComponent appModule;
    // The singleton component this injector was created from.
    public final SingletonComponent singletonComponent;

    public FragmentInjector(AppComponent appModule, SingletonComponent singletonComponent) {
        this.appModule = appModule;
        this.singletonComponent = singletonComponent;
    }

    // The recordings list takes its view model from the factory; nothing else is injected into it.
    @Override
    public final void injectRecordingsFragment(com.jalrezo.masterapp.projects.recordings.RecordingsFragment recordingsFragment) {}

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return singletonComponent.getHiltInternalFactoryFactory();
    }
}
