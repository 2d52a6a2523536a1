package app.di;

import io.grpc.util.n_2;

import app.builders.MapBuilder;
import app.collections.ReadOnlyMap;
import app.componentmanagers.ActivityComponentMarker;
import app.components.GeneratedComponentMarker;
import app.helpers.ContextHelper;
import app.hiltsupport.ActivityEntryPoint;
import app.hiltsupport.ViewModelKeysSource;

import com.jalrezo.masterapp.account.devices.DevicesViewModelKey;
import com.jalrezo.masterapp.account.devices.DevicesViewModelKeyProvider;
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModelKey;
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModelKeyProvider;
import com.jalrezo.masterapp.recipes.RecipesViewModelKey;
import com.jalrezo.masterapp.recipes.RecipesViewModelKeyProvider;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModelKey;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModelKeyProvider;
import com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.ReadingUnitViewModelKey;
import com.jalrezo.masterapp.settings.displayunitssettings.readingunit.model.ReadingUnitViewModelKeyProvider;

/**
 * Component that builds the set of view model keys and keeps links to the app and activity
 * components.
 */
public final class SingletonComponent implements ComponentMarker, ActivityEntryPoint, ViewModelKeysSource,
        ActivityComponentMarker, GeneratedComponentMarker {
    /**
     * Points to itself so generated code can reach the component through one field.
     */
    public final SingletonComponent self;
    public final AppComponent appModule;
    public final ActivityComponent activityComponent;

    public SingletonComponent(AppComponent appModule, ActivityComponent activityComponent) {
        this.self = this;
        this.appModule = appModule;
        this.activityComponent = activityComponent;
    }

    // Keys of the view models that can be created in this component.
    public final n_2 createViewModelMap() {
        // Should match the number of put calls below, 94, so the builder is sized once and does
        // not grow.
        int expectedSize = 94;
        // A negative size would fail here, before the builder is created.
        ContextHelper.checkNonNegative(expectedSize, "expectedSize");
        MapBuilder builder = new MapBuilder(expectedSize);
        Boolean present = Boolean.TRUE;
        // Keys are class names as strings and must match the names the view model classes carry at
        // run time.
        builder.put("F5.d", present);
        builder.put("M5.z", present);
        builder.put("L5.g", present);
        builder.put("e6.d", present);
        builder.put("N3.e", present);
        builder.put("N5.i", present);
        builder.put("N5.U", present);
        builder.put("a5.e", present);
        builder.put("a5.F", present);
        builder.put("b6.C", present);
        builder.put("P5.z", present);
        builder.put("m6.d", present);
        builder.put("f6.j", present);
        builder.put("O5.b", present);
        builder.put("com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel", present);
        builder.put("Y5.h", present);
        builder.put("W5.h", present);
        builder.put("W5.f0", present);
        builder.put("W5.m0", present);
        builder.put("K5.r", present);
        builder.put("V6.d", present);
        builder.put("g6.a", present);
        builder.put("h6.a", present);
        builder.put("j6.a", present);
        builder.put("s6.l", present);
        builder.put("t6.l", present);
        builder.put("T5.k", present);
        builder.put("com.jalrezo.masterapp.projects.recordings.k", present);
        builder.put("U5.g", present);
        builder.put("L6.f", present);
        builder.put("L6.l", present);
        builder.put("L6.p", present);
        builder.put("a5.l0", present);
        builder.put("G5.t", present);
        builder.put("r6.p0", present);
        builder.put("P6.v", present);
        builder.put("P4.l", present);
        builder.put("S4.A", present);
        builder.put("U4.o", present);
        builder.put("X4.j", present);
        builder.put("a4.g", present);
        builder.put("A6.w", present);
        builder.put("E6.m", present);
        builder.put("Z3.k", present);
        builder.put("j6.d", present);
        builder.put("w5.s", present);
        builder.put("x5.z", present);
        builder.put("D6.Z", present);
        builder.put("d7.d", present);
        builder.put("X5.d", present);
        builder.put("d5.i", present);
        builder.put("com.jalrezo.masterapp.projects.recordings.s", present);
        builder.put("C6.l", present);
        builder.put("Q4.m", present);
        builder.put("M3.H", present);
        builder.put("R3.T", present);
        builder.put("p6.E", present);
        builder.put("E5.w", present);
        builder.put("J6.e", present);
        builder.put("H5.P", present);
        builder.put("G5.M", present);
        builder.put("B5.Y", present);
        builder.put("b5.n", present);
        builder.put("com.jalrezo.masterapp.base.viewmodels.NoViewModel", present);
        builder.put("F5.A", present);
        builder.put("V3.I", present);
        builder.put("q4.z0", present);
        builder.put("Q5.o", present);
        builder.put("a6.o", present);
        // These five entries take their key names and values from dedicated key and provider
        // classes instead of literals.
        builder.put(ReadingUnitViewModelKey.lazyClassKeyName, ReadingUnitViewModelKeyProvider.provide());
        builder.put(RecipeDetailViewModelKey.lazyClassKeyName, RecipeDetailViewModelKeyProvider.provide());
        builder.put(RecipesViewModelKey.lazyClassKeyName, RecipesViewModelKeyProvider.provide());
        builder.put(RecordingsViewModelKey.lazyClassKeyName, RecordingsViewModelKeyProvider.provide());
        builder.put(DevicesViewModelKey.lazyClassKeyName, DevicesViewModelKeyProvider.provide());
        builder.put("M3.e0", present);
        builder.put("O3.q", present);
        builder.put("T3.n", present);
        builder.put("d6.U", present);
        builder.put("X3.u", present);
        builder.put("l6.e", present);
        builder.put("N6.i", present);
        builder.put("O6.f", present);
        builder.put("e4.B", present);
        builder.put("h6.e", present);
        builder.put("U6.f", present);
        builder.put("T6.h", present);
        builder.put("W6.f", present);
        builder.put("X6.g", present);
        builder.put("g7.n", present);
        builder.put("h7.m", present);
        builder.put("Y6.w", present);
        builder.put("m7.e", present);
        builder.put("C5.D0", present);
        builder.put("n6.l", present);
        // The finished map is read-only, so the key set is fixed once built.
        ReadOnlyMap map = builder.build();
        return new n_2(map);
    }
}
