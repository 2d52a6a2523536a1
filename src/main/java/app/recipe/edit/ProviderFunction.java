/*
 * Zero-argument provider whose kind picks one of many unrelated results: serializers, default
 * values, SQLite reflection handles, app-configuration queries and navigation states. The kinds
 * are independent of each other; kind 7 only throws, and any kind outside 0 to 28 returns
 * EmptyState.INSTANCE.
 */
package app.recipe.edit;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.compose.runtime.z1_2;

import app.defaults.DefaultConfig;
import app.defaults.DefaultProviders;
import app.navstate.EmptyState;
import app.navstate.InitialState;
import app.navstate.StateLocals;
import app.sqlite.SqliteReflection;

import com.jalrezo.masterapp.enums.JalreZoApp;
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreenComposable;
import com.jalrezo.masterapp.tools.items.coffee.methods.mixed_phase.MixedPhasesMethod;
import com.jalrezo.masterapp.tools.items.coffee.methods.percolation.PercolationBrewingMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ProviderFunction implements Function0 {

	public final int kind;

	public ProviderFunction(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {

		Method method = null;

		switch (this.kind) {

			case 0:
				// Builds the same ObjectSerializer as ChooseStyleGroup's lazy field, bound to its
				// INSTANCE with no annotations.
				return new ObjectSerializer("com.jalrezo.masterapp.recipes.add.AddRecipeNavigation.ChooseStyleGroup", ChooseStyleGroup.INSTANCE, new Annotation[0]);

			case 1:
				return MixedPhasesMethod.createSerializer3();

			case 2:
				return PercolationBrewingMethod.createSerializer4();

			case 3:
				// Reads the shared lazy default config rather than building a new one.
				return (DefaultConfig) DefaultProviders.lazyDefault.getValue();
			case 4:
				return coil3.x_2.b();

			case 5:
				return coil3.x_2.a();

			case 6:
				return RecordingsScreenComposable.createDefault();

			case 7:
				// This kind never returns a value; it always fails with the
				// LocalSavedStateRegistryOwner message.
				throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");

			case 8:
				try {
					// Looks up the declared getThreadSession method and makes it accessible; any
					// Throwable leaves method null, so callers must handle a null result.
					Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
					declaredMethod.setAccessible(true);
					method = declaredMethod;
				} catch (Throwable ignored) {
				}
				return method;

			case 9:
				try {
					// Starts from the method resolved by SqliteReflection.threadSessionMethod and
					// searches its return type for beginTransaction(int,
					// SQLiteTransactionListener, int, CancellationSignal); a null step or missing
					// method yields null.
					Method threadSession = (Method) ((Lazy) SqliteReflection.threadSessionMethod).getValue();
					if (threadSession != null) {
						Class<?> returnType = threadSession.getReturnType();
						if (returnType != null) {
							method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
						}
					}
				} catch (Throwable ignored) {
				}
				return method;
			case 10:
				// Kinds 10 to 27 forward directly to the app-configuration queries on the app
				// type, one query per kind.
				return JalreZoApp.reefMeisterAppConfig();
			case 11:
				return JalreZoApp.petcareMeisterAppConfig();
			case 12:
				return JalreZoApp.coffeeMeisterAppConfig();
			case 13:
				return JalreZoApp.currentBundleId();
			case 14:
				return JalreZoApp.isBrewMeister();
			case 15:
				return JalreZoApp.isWineMeister();
			case 16:
				return JalreZoApp.isProofMeister2();
			case 17:
				return JalreZoApp.isLabMeister2();
			case 18:
				return JalreZoApp.isReefMeister2();
			case 19:
				return JalreZoApp.isPetcareMeister();
			case 20:
				return JalreZoApp.isCoffeeMeister2();
			case 21:
				return JalreZoApp.currentApp();
			case 22:
				return JalreZoApp.availableApps();
			case 23:
				return JalreZoApp.masterAppConfig();
			case 24:
				return JalreZoApp.brewMeisterAppConfig();
			case 25:
				return JalreZoApp.wineMeisterAppConfig();
			case 26:
				return JalreZoApp.proofMeisterAppConfig();
			case 27:
				return JalreZoApp.labMeisterAppConfig();
			case 28: {
				// read for its class-initialization side effect
				z1_2 local = StateLocals.localState;
				return InitialState.INSTANCE;
			}
			default:
				// Every other kind, negatives included, returns the empty state.
				return EmptyState.INSTANCE;
		}
	}
}
