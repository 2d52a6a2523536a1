/*
 * Table of the typed DataStore preference keys the edit blocks in this package write and remove.
 * Each key pairs a fixed name string with a value type, and the name string, not the Java field
 * name, identifies the stored entry, so changing a string leaves existing saved values unreachable
 * under the new key. The class is abstract and holds only static members, so it is used without
 * instances; its static initialisers and field initialisers run in source order when the class is
 * first loaded.
 */
package app.settings3;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.util.Set;

public abstract class PreferenceKeys {
    static {
        PreferencesKeys.intKey("DataStoreVersion");
    }
    /**
     * Stored names do not always match the field names in case or spelling, e.g. this field stores
     * under "IS_PREMIUM_MEMBER", so search by the string.
     */
    public static final Preferences.Key<Boolean> isPremiumMember = PreferencesKeys.booleanKey("IS_PREMIUM_MEMBER");
    public static final Preferences.Key<Boolean> debugPremium = PreferencesKeys.booleanKey("debugPremium");
    public static final Preferences.Key<String> cloudEnvironment = PreferencesKeys.stringKey("cloudEnvironment");
    public static final Preferences.Key<String> firebaseEnvironment = PreferencesKeys.stringKey("firebaseEnvironment");
    public static final Preferences.Key<Boolean> higherResolutionEnabled = PreferencesKeys.booleanKey("HigherResolutionEnabled");
    /**
     * Long values written by ProjectsSyncedAtUpdate; the stored name carries a "Key" suffix the
     * field name lacks.
     */
    public static final Preferences.Key<Long> projectsLastSyncedAt = PreferencesKeys.longKey("projectsLastSyncedAtKey");
    /**
     * Written by RecipesSyncedAtUpdate with its captured long, under "recipesLastSyncedAtKey".
     */
    public static final Preferences.Key<Long> recipesLastSyncedAt = PreferencesKeys.longKey("recipesLastSyncedAtKey");
    /**
     * Holds a ReadingsUnit constant name set by SecondaryUnitUpdate and deleted by
     * SecondaryUnitRemoval, so an absent value is a normal state.
     */
    public static final Preferences.Key<String> secondaryReadingsUnit = PreferencesKeys.stringKey("secondaryReadingsUnit");
    /**
     * Holds the ReadingsUnit constant name written by DefinedReadingsUnitUpdate.
     */
    public static final Preferences.Key<String> definedReadingsUnit = PreferencesKeys.stringKey("definedReadingsUnit");
    public static final Preferences.Key<String> densitymeterReadingsUnit = PreferencesKeys.stringKey("densitymeterReadingsUnit");
    /**
     * Holds the ReadingsUnit constant name written by ZalvezaUnitUpdate.
     */
    public static final Preferences.Key<String> zalvezaReadingsUnit = PreferencesKeys.stringKey("zalvezaReadingsUnit");
    public static final Preferences.Key<String> temperatureUnit = PreferencesKeys.stringKey("temperatureUnit");
    public static final Preferences.Key<String> pressureUnit = PreferencesKeys.stringKey("pressureUnit");
    public static final Preferences.Key<String> colorUnit = PreferencesKeys.stringKey("colorUnit");
    public static final Preferences.Key<Boolean> detailedMeasurement = PreferencesKeys.booleanKey("detailedMeasurement");
    public static final Preferences.Key<String> devicesTabPreference = PreferencesKeys.stringKey("devicesTabPreference");
    /**
     * Because Preferences.Key is generic over its value, set calls with these int and float keys
     * only accept Integer and Float values.
     */
    public static final Preferences.Key<Integer> appTheming = PreferencesKeys.intKey("appTheming");
    public static final Preferences.Key<String> deviceId = PreferencesKeys.stringKey("deviceId");
    public static final Preferences.Key<Float> alphaCoefficient = PreferencesKeys.floatKey("alphaCoefficient");
    public static final Preferences.Key<String> shownAppRatingForVersion = PreferencesKeys.stringKey("shownAppRatingForVersion");
    static {
        PreferencesKeys.intKey("debugBatteryValue");
    }
    public static final Preferences.Key<Boolean> tapToChangeActive = PreferencesKeys.booleanKey("tapToChangeActive");
    public static final Preferences.Key<Boolean> firstAppStart = PreferencesKeys.booleanKey("firstAppStart");
    static {
        PreferencesKeys.booleanKey("deniedBluetoothPermissionPermanent");
        PreferencesKeys.booleanKey("userHasDeniedGPSPermissionPermanent");
    }
    public static final Preferences.Key<Float> wineStandardConstant = PreferencesKeys.floatKey("wineStandardConstant");
    public static final Preferences.Key<String> alcoholCalculationFormula = PreferencesKeys.stringKey("alcoholCalculationFormula");
    public static final Preferences.Key<Boolean> usedEasyDensGenOne = PreferencesKeys.booleanKey("usedEasyDensGenOne");
    public static final Preferences.Key<Boolean> usedEasyDensGenTwo = PreferencesKeys.booleanKey("usedEasyDensGenTwo");
    public static final Preferences.Key<Boolean> usedSmartRef = PreferencesKeys.booleanKey("usedSmartRef");
    public static final Preferences.Key<String> measurementMode = PreferencesKeys.stringKey("measurementMode");
    public static final Preferences.Key<Boolean> userWasConnectedOnce = PreferencesKeys.booleanKey("userWasConnectedOnce");
    /**
     * One comma-joined string rather than a list, as written by MeasurementTimestampsSave and
     * MeasurementTimestampsWrite.
     */
    public static final Preferences.Key<String> measurementTimestamps = PreferencesKeys.stringKey("measurementTimestamps");
    public static final Preferences.Key<Long> zalraNexFactor = PreferencesKeys.longKey("zalraNexFactor");
    public static final Preferences.Key<String> energyCalculationFormula = PreferencesKeys.stringKey("energyCalculationFormula");
    public static final Preferences.Key<String> energyUnit = PreferencesKeys.stringKey("energyUnit");
    /**
     * Holds a ZalvezaCorrection constant name, or is removed when ZalvezaCorrectionUpdate receives
     * null.
     */
    public static final Preferences.Key<String> zalvezaCorrectionFormula = PreferencesKeys.stringKey("zalvezaCorrectionFormula");
    /**
     * ShowConfirmSmartRefReset writes false here explicitly, so after a reset the key is present
     * rather than absent.
     */
    public static final Preferences.Key<Boolean> showConfirmSmartRefSettings = PreferencesKeys.booleanKey("showConfirmSmartRefSettings");
    public static final Preferences.Key<Integer> preferredProjectSortType = PreferencesKeys.intKey("preferredProjectSortType");
    public static final Preferences.Key<Integer> preferredRecipeSortType = PreferencesKeys.intKey("preferredRecipeSortType");
    /**
     * A string set whose members are decimal long texts written by AbvMeasurementCountUpdate;
     * being a set, it keeps no duplicates.
     */
    public static final Preferences.Key<Set<String>> abvMeasurementCount = PreferencesKeys.stringSetKey("abvMeasurementCount");
    public static final Preferences.Key<String> preferredAbvBeerStyle = PreferencesKeys.stringKey("preferredAbvBeerStyle");
    /**
     * The stored name ends in "Key" though the field name does not.
     */
    public static final Preferences.Key<Boolean> hasCreatedDefaultProject = PreferencesKeys.booleanKey("hasCreatedDefaultProjectKey");
    public static final Preferences.Key<Boolean> canConnectSmartBace = PreferencesKeys.booleanKey("canConnectSmartBace");
    public static final Preferences.Key<Boolean> easyDens1HeartbeatEnabled = PreferencesKeys.booleanKey("easyDens1HeartbeatEnabled");
    static {
        PreferencesKeys.longKey("easyDens1HeartbeatTimeInterval");
    }
    /**
     * Stored under "AuthorizedFirebaseUserUUID", whose case differs from the field name.
     */
    public static final Preferences.Key<String> authorizedFirebaseUserUuid = PreferencesKeys.stringKey("AuthorizedFirebaseUserUUID");
    public static final Preferences.Key<Integer> failedAuthorizedCounter = PreferencesKeys.intKey("FailedAuthorizedCounter");
    public static final Preferences.Key<Integer> measurementUpsellCounter = PreferencesKeys.intKey("MeasurementUpsellCounter");
    public static final Preferences.Key<String> measurementUpsellCounterVersion = PreferencesKeys.stringKey("MeasurementUpsellCounterVersion");
    static {
        PreferencesKeys.stringKey("currentSubscription");
    }
    public static final Preferences.Key<String> authToken = PreferencesKeys.stringKey("authToken");
    public static final Preferences.Key<String> loginType = PreferencesKeys.stringKey("loginType");
    public static final Preferences.Key<Boolean> showManualZalvezaRecordingHint = PreferencesKeys.booleanKey("showManualZalvezaRecordingHint");
}
