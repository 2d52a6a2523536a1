/*
 * Describes each app variant as one enum constant and resolves that variant's fixed settings:
 * store id, icon, supported devices, ABV methods, feature switches, promotion and onboarding
 * string resources, and a full AppConfig. Nearly every per-constant value is a lazy property or a
 * function built on an exhaustive when, so each value is computed on first read and then reused.
 * The public appConfig property hands out one of the private per-app AppConfig objects, and
 * defaultConversionParameters builds its values from that config. The companion object compares
 * currentBundleId with each constant's bundleId to pick currentApp and to set the isX flags, which
 * count masterApp as matching every variant.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import app.common2.AppConfig
import app.common2.BeerEnergyMode
import appconfig.DisplayUnit
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.tools.definitions.BeerAbvTool
import com.jalrezo.masterapp.tools.definitions.BeerColorConverterTool
import com.jalrezo.masterapp.tools.definitions.CoffeeExtractionTool as BrewRatioTool
import com.jalrezo.masterapp.tools.definitions.BrixAcidCorrectionTool
import com.jalrezo.masterapp.tools.definitions.BrixToCuttingOilTool
import com.jalrezo.masterapp.tools.definitions.BrixToTdsTool
import com.jalrezo.masterapp.tools.definitions.CoffeeExtractionTool as ExtractionYieldTool
import com.jalrezo.masterapp.tools.definitions.FreezingPointNaClTool
import com.jalrezo.masterapp.tools.definitions.WineMultiConversionTool as GravityConverterTool
import com.jalrezo.masterapp.tools.definitions.AlreNoTool as MustWeightConverterTool
import com.jalrezo.masterapp.tools.definitions.PlatoToSgTool
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.methods_library.correction.alcohol.ZalvezaCorrection
import com.jalrezo.methods_library.fermentation.FermentationEnum
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import conversion.ConversionParameters
import conversion.WortAlcoholCorrectionParameters
import app.measurement.ProgressRange

/**
 * Most when blocks below have no else branch, so adding a constant stops compilation until
 * bundleId, appIcon, appConfig, the description and name functions, the onboarding functions, both
 * unit lists, getLearnMoreAlcoholCorrection and getMethodLibFlavour all handle it. Constant names
 * also feed firebaseTrackingKey, so renaming a constant changes its key.
 */
@Keep
enum class JalreZoApp {
    /**
     * Serves as the combined variant: it gets every readings unit, display unit, instrument type,
     * tool and ABV method. It reuses the brew texts and icons, and currentApp falls back to it
     * when no other bundle id matches.
     */
    masterApp,
    brewMeister,
    wineMeister,
    proofMeister,
    labMeister,
    reefMeister,
    petcareMeister,
    coffeeMeister;

    /**
     * Computed eagerly in the constructor, unlike the lazy values below. replace removes every
     * case-sensitive "Meister": petcareMeister gives "petcare", and masterApp has none, so it
     * stays "masterApp".
     */
    val firebaseTrackingKey: String = this.name.replace("Meister", "")

    /**
     * Each bundle id is distinct. The companion's currentApp and isX flags depend on that, because
     * a duplicate would make the first matching when branch win.
     */
    val bundleId: String by lazy {
        when (this) {
            masterApp -> "com.jalrezo.masterapp"
            brewMeister -> "com.jalrezo.homebrew"
            wineMeister -> "com.jalrezo.winemeister"
            proofMeister -> "com.jalrezo.distillerymeister"
            labMeister -> "com.jalrezo.measuremeister"
            reefMeister -> "com.jalrezo.reefmeister"
            petcareMeister -> "com.jalrezo.petcaremeister"
            coffeeMeister -> "com.jalrezo.coffeemeister"
        }
    }

    /**
     * Built from bundleId, for example brewMeister gives the store page whose id is
     * "com.jalrezo.homebrew".
     */
    val appstoreUrl: String by lazy {
        "https://play.google.com/store/apps/details?id=" + this.bundleId
    }

    /**
     * masterApp shares the brew icon. appIconDrawable resolves this id into a Drawable.
     */
    val appIcon: Int by lazy {
        when (this) {
            brewMeister, masterApp -> R.drawable.ic_app_icon_brewmeister
            wineMeister -> R.drawable.ic_appicon_winemeister
            proofMeister -> R.drawable.ic_appicon_proofmeister
            labMeister -> R.drawable.ic_appicon_labmeister
            reefMeister -> R.drawable.ic_appicon_reefmeister
            petcareMeister -> R.drawable.ic_appicon_petcaremeister
            coffeeMeister -> R.drawable.ic_appicon_coffeemeister
        }
    }

    /**
     * The two explicit branches narrow the list. Every other constant, masterApp included, gets
     * the full DeviceType.allDevices list.
     */
    val devicesSupported: List<DeviceType> by lazy {
        when (this) {
            proofMeister -> listOf(DeviceType.ED1, DeviceType.ED2)
            petcareMeister, coffeeMeister -> listOf(DeviceType.SMARTREF1)
            else -> DeviceType.allDevices
        }
    }

    /**
     * masterApp takes every ABVCalculationMethod entry in declaration order. labMeister,
     * reefMeister, petcareMeister and coffeeMeister get an empty list.
     */
    val availableABVCalculationMethods: List<ABVCalculationMethod> by lazy {
        when (this) {
            masterApp -> ABVCalculationMethod.entries.toList()
            brewMeister -> listOf(
                ABVCalculationMethod.lightBeer,
                ABVCalculationMethod.beer,
                ABVCalculationMethod.strongBeer,
                ABVCalculationMethod.hardSeltzer,
                ABVCalculationMethod.kombuchaMebak
            )

            wineMeister -> listOf(
                ABVCalculationMethod.wineMustWeight,
                ABVCalculationMethod.cider
            )

            proofMeister -> listOf(
                ABVCalculationMethod.liqueurDefault,
            )

            else -> listOf()
        }
    }

    /**
     * Each non-null default lies in that constant's availableABVCalculationMethods list, for
     * example wineMustWeight for wineMeister. It is null for exactly the constants whose list is
     * empty, so callers must handle null for those four.
     */
    val defaultABVCalculationMethod: ABVCalculationMethod? by lazy {
        when (this) {
            masterApp -> ABVCalculationMethod.beer
            brewMeister -> ABVCalculationMethod.beer
            wineMeister -> ABVCalculationMethod.wineMustWeight
            proofMeister -> ABVCalculationMethod.liqueurDefault
            else -> { null }
        }
    }

    /**
     * Only masterApp, wineMeister and labMeister return true. All other constants fall to the else
     * branch.
     */
    val supportsBarcodeScanning: Boolean by lazy {
        when (this) {
            masterApp -> true
            wineMeister -> true
            labMeister -> true
            else -> false
        }
    }

    /**
     * Returns true for the same three constants as supportsProjectStates and supportsFermentation:
     * masterApp, brewMeister and wineMeister.
     */
    val supportsRecipes: Boolean by lazy {
        when (this) {
            masterApp -> true
            brewMeister -> true
            wineMeister -> true
            else -> false
        }
    }

    /**
     * Non-null exactly for the three constants where supportsFermentation is true: 10 days for
     * masterApp and brewMeister, 14 for wineMeister. Any other constant gets null.
     */
    val defaultFermentationDays: Int? by lazy {
        when (this) {
            masterApp -> 10
            brewMeister -> 10
            wineMeister -> 14
            else -> null
        }
    }

    val supportsProjectStates: Boolean by lazy {
        when (this) {
            masterApp -> true
            brewMeister -> true
            wineMeister -> true
            else -> false
        }
    }

    /**
     * Keep this list in step with defaultFermentationDays. A constant made true here without a day
     * count there would yield null days.
     */
    val supportsFermentation: Boolean by lazy {
        when (this) {
            masterApp -> true
            brewMeister -> true
            wineMeister -> true
            else -> false
        }
    }

    /**
     * Only brewMeister, wineMeister and proofMeister get a dedicated article. Every other
     * constant, masterApp included, gets the help centre's start page.
     */
    val invalidABVMeasurementLearnMoreLink: String by lazy {
        when (this) {
            brewMeister -> "https://jalrezo.zendesk.com/hc/en-us/articles/12640372968348-Brew-Meister-app-How-do-I-perform-an-ABV-measurement-of-finished-beer-with-EasyDens-and-SmartRef-combo"
            wineMeister -> "https://jalrezo.zendesk.com/hc/en-us/articles/12640782553756-Wine-Meister-app-How-do-I-perform-an-ABV-measurement-of-finished-wine-with-EasyDens-and-SmartRef-combo"
            proofMeister -> "https://jalrezo.zendesk.com/hc/en-us/articles/12641022567580-Proof-Meister-app-How-can-I-perform-ABV-measurements-of-spirits-with-or-without-sugar"
            else -> "https://jalrezo.zendesk.com/hc/en-us"
        }
    }

    /**
     * This must stay lazy. The private config properties are declared further down, so an eager
     * read during enum construction would reach their delegates before they exist. Each branch
     * returns the single cached config of that constant.
     */
    val appConfig: AppConfig by lazy {
        when (this) {
            masterApp -> masterAppConfig
            brewMeister -> brewMeisterAppConfig
            wineMeister -> wineMeisterAppConfig
            proofMeister -> proofMeisterAppConfig
            labMeister -> labMeisterAppConfig
            reefMeister -> reefMeisterAppConfig
            petcareMeister -> petcareMeisterAppConfig
            coffeeMeister -> coffeeMeisterAppConfig
        }
    }

    /**
     * Built once per constant from appConfig. Constants whose config omits the alcohol correction
     * fields get whatever defaults the AppConfig constructor supplies.
     */
    val defaultConversionParameters: ConversionParameters by lazy {
        // originalGravity starts as null, so these defaults carry no measured gravity. The
        // correction method and factor come from the app config.
        val alcoholCorrectionParameters = WortAlcoholCorrectionParameters(
            originalGravity = null,
            zalvezaCorrectionMethod = appConfig.defaultAlcoholCorrectionMethod.method,
            zalraNexFactor = appConfig.alcoholCorrectionFactor,
        )

        // The arguments are positional: the config's reference value, the literal 1.0, then the
        // correction parameters built above.
        ConversionParameters(
            appConfig.conversionReferenceValue,
            1.0,
            alcoholCorrectionParameters,
        )
    }

    /**
     * Resolves the same resources as description() without a context, so the two functions must
     * change together. masterApp shows the brew text.
     */
    fun description(ctx: Context): String {
        return when (this) {
            coffeeMeister -> ctx.getString(R.string.apps_promotion_coffee_meister_description)
            brewMeister -> ctx.getString(R.string.apps_promotion_brew_meister_description)
            labMeister -> ctx.getString(R.string.apps_promotion_lab_meister_description)
            masterApp -> ctx.getString(R.string.apps_promotion_brew_meister_description)
            petcareMeister -> ctx.getString(R.string.apps_promotion_petcare_meister_description)
            proofMeister -> ctx.getString(R.string.apps_promotion_proof_meister_description)
            reefMeister -> ctx.getString(R.string.apps_promotion_reef_meister_description)
            wineMeister -> ctx.getString(R.string.apps_promotion_wine_meister_description)
        }
    }

    /**
     * Returns the raw string resource id so callers can resolve it later. The mapping must match
     * description(ctx) branch for branch.
     */
    fun description(): Int {
        return when (this) {
            coffeeMeister -> R.string.apps_promotion_coffee_meister_description
            brewMeister -> R.string.apps_promotion_brew_meister_description
            labMeister -> R.string.apps_promotion_lab_meister_description
            masterApp -> R.string.apps_promotion_brew_meister_description
            petcareMeister -> R.string.apps_promotion_petcare_meister_description
            proofMeister -> R.string.apps_promotion_proof_meister_description
            reefMeister -> R.string.apps_promotion_reef_meister_description
            wineMeister -> R.string.apps_promotion_wine_meister_description
        }
    }

    /**
     * masterApp shows the brew name. The mapping must stay in step with nameStringRes, which
     * returns the same ids unresolved.
     */
    fun name(ctx: Context): String {
        return when (this) {
            coffeeMeister -> ctx.getString(R.string.coffee_meister)
            brewMeister -> ctx.getString(R.string.brew_meister)
            labMeister -> ctx.getString(R.string.lab_meister)
            masterApp -> ctx.getString(R.string.brew_meister)
            petcareMeister -> ctx.getString(R.string.petcare_meister)
            proofMeister -> ctx.getString(R.string.proof_meister)
            reefMeister -> ctx.getString(R.string.reef_meister)
            wineMeister -> ctx.getString(R.string.wine_meister)
        }
    }

    /**
     * Id-only twin of name(ctx). Both map masterApp to R.string.brew_meister.
     */
    fun nameStringRes(): Int {
        return when (this) {
            coffeeMeister -> R.string.coffee_meister
            brewMeister -> R.string.brew_meister
            labMeister -> R.string.lab_meister
            masterApp -> R.string.brew_meister
            petcareMeister -> R.string.petcare_meister
            proofMeister -> R.string.proof_meister
            reefMeister -> R.string.reef_meister
            wineMeister -> R.string.wine_meister
        }
    }

    /**
     * True only for petcareMeister and coffeeMeister, the same two constants whose
     * devicesSupported list holds only SMARTREF1.
     */
    fun hasFourthWelcomeItem(): Boolean {
        return when (this) {
            petcareMeister, coffeeMeister -> true
            else -> false
        }
    }

    /**
     * masterApp shares brewMeister's icon. Every other constant has its own drawable.
     */
    fun onboardingIcon(): Int {
        return when (this) {
            coffeeMeister -> R.drawable.icv_coffee
            brewMeister -> R.drawable.ic_beer_mug
            labMeister -> R.drawable.ic_measure_unfilled
            masterApp -> R.drawable.ic_beer_mug
            petcareMeister -> R.drawable.icv_log_cat
            proofMeister -> R.drawable.ic_spirits_bottle
            reefMeister -> R.drawable.ic_fish
            wineMeister -> R.drawable.ic_wine_barrell
        }
    }

    /**
     * masterApp shares the brew title, as in name and description.
     */
    fun onboardingTitle(): Int {
        return when (this) {
            coffeeMeister -> R.string.coffee_brewing
            brewMeister -> R.string.beer_brewing
            labMeister -> R.string.other_projects
            masterApp -> R.string.beer_brewing
            petcareMeister -> R.string.petcare
            proofMeister -> R.string.distilling_spirits
            reefMeister -> R.string.fish_keeping
            wineMeister -> R.string.wine_making
        }
    }

    /**
     * firstUnits and secondUnits split one numbered run of promotion strings per app, and the
     * second list resumes where the first stops. For example, brewMeister gets 1 to 3 here and 4
     * to 5 there, and labMeister gets 1 to 4 and then 5 to 7.
     */
    fun firstUnits(): List<Int> {
        return when (this) {
            // Two strings here and the third in secondUnits, three coffee strings in all.
            coffeeMeister -> listOf(
                R.string.apps_promotion_coffee_meister_1,
                R.string.apps_promotion_coffee_meister_2
            )

            // Items 1 to 3. Items 4 and 5 follow in secondUnits.
            brewMeister -> listOf(
                R.string.apps_promotion_brew_meister_1,
                R.string.apps_promotion_brew_meister_2,
                R.string.apps_promotion_brew_meister_3
            )

            // Items 1 to 4, the longest first run along with wineMeister's.
            labMeister -> listOf(
                R.string.apps_promotion_lab_meister_1,
                R.string.apps_promotion_lab_meister_2,
                R.string.apps_promotion_lab_meister_3,
                R.string.apps_promotion_lab_meister_4
            )

            // Identical to the brewMeister list, so masterApp shows the brew promotion.
            masterApp -> listOf(
                R.string.apps_promotion_brew_meister_1,
                R.string.apps_promotion_brew_meister_2,
                R.string.apps_promotion_brew_meister_3
            )

            // Items 1 to 3. secondUnits continues with 4 and 5.
            petcareMeister -> listOf(
                R.string.apps_promotion_petcare_meister_1,
                R.string.apps_promotion_petcare_meister_2,
                R.string.apps_promotion_petcare_meister_3,
            )

            // Items 1 to 3. secondUnits continues with 4 and 5.
            proofMeister -> listOf(
                R.string.apps_promotion_proof_meister_1,
                R.string.apps_promotion_proof_meister_2,
                R.string.apps_promotion_proof_meister_3,
            )

            // Items 1 and 2. The third reef string comes from secondUnits.
            reefMeister -> listOf(
                R.string.apps_promotion_reef_meister_1,
                R.string.apps_promotion_reef_meister_2
            )

            // Items 1 to 4. secondUnits continues with 5 to 7.
            wineMeister -> listOf(
                R.string.apps_promotion_wine_meister_1,
                R.string.apps_promotion_wine_meister_2,
                R.string.apps_promotion_wine_meister_3,
                R.string.apps_promotion_wine_meister_4
            )
        }
    }

    /**
     * Continues each constant's numbering from firstUnits. Adding a string to one list means
     * renumbering or moving entries so that the run stays unbroken.
     */
    fun secondUnits(): List<Int> {
        return when (this) {
            // One item, number 3, after the two in firstUnits.
            coffeeMeister -> listOf(
                R.string.apps_promotion_coffee_meister_3
            )

            // Items 4 and 5 of the brew run.
            brewMeister -> listOf(
                R.string.apps_promotion_brew_meister_4,
                R.string.apps_promotion_brew_meister_5
            )

            // Items 5 to 7, after the four in firstUnits.
            labMeister -> listOf(
                R.string.apps_promotion_lab_meister_5,
                R.string.apps_promotion_lab_meister_6,
                R.string.apps_promotion_lab_meister_7
            )

            // Same as brewMeister, keeping masterApp on the brew promotion.
            masterApp -> listOf(
                R.string.apps_promotion_brew_meister_4,
                R.string.apps_promotion_brew_meister_5
            )

            // Items 4 and 5 of the petcare run.
            petcareMeister -> listOf(
                R.string.apps_promotion_petcare_meister_4,
                R.string.apps_promotion_petcare_meister_5,
            )

            // Items 4 and 5 of the proof run.
            proofMeister -> listOf(
                R.string.apps_promotion_proof_meister_4,
                R.string.apps_promotion_proof_meister_5
            )

            // Item 3, after reef items 1 and 2.
            reefMeister -> listOf(
                R.string.apps_promotion_reef_meister_3,
            )

            // Items 5 to 7 of the wine run.
            wineMeister -> listOf(
                R.string.apps_promotion_wine_meister_5,
                R.string.apps_promotion_wine_meister_6,
                R.string.apps_promotion_wine_meister_7
            )
        }
    }

    /**
     * Superset of the brew config: every ReadingsUnit, DisplayUnit and InstrumentType entry, and
     * every Tool subclass that is an object. mapNotNull drops sealed subclasses whose
     * objectInstance is null, meaning classes rather than objects. That list is built once,
     * through Kotlin reflection, on first access. Fermentation, alcohol correction, subscription
     * and label settings are the same as in brewMeisterAppConfig.
     */
    private val masterAppConfig: AppConfig by lazy {
        AppConfig(
            availableReadingsUnits = ReadingsUnit.entries,
            defaultReadingsUnit = ReadingsUnit.SG2020,
            availableFermentations = listOf(
                FermentationEnum.HubertHanghofer,
                FermentationEnum.BeerStandard,
                FermentationEnum.BeerAlternative,
            ),
            defaultFermentation = FermentationEnum.HubertHanghofer,
            abvMethodInfoLink = "https://www.easydens.com/blogs/news/abv-determination",
            availableAlcoholCorrectionMethods = listOf(
                ZalvezaCorrection.BeerStandard,
                ZalvezaCorrection.SeanTerrill,
                ZalvezaCorrection.None,
            ),
            defaultAlcoholCorrectionMethod = ZalvezaCorrection.BeerStandard,
            alcoholCorrectionLink = "https://jalrezo.zendesk.com/hc/en-us/articles/5952046924444",
            premiumYearlySubscriptionIdentifier = "homebrew.fullaccess.one.year.free.yearly",
            premiumMonthlySubscriptionIdentifier = "homebrew.fullaccess.one.week.free.monthly",
            defaultMeasurementMethod = MeasureType.densitymeter,
            defaultProjectStyle = "icv_project_style_india_pale_ale",
            availableRecordingLabels = listOf(
                RecordingLabel.DefaultType.general,
                RecordingLabel.DefaultType.originalGravity,
                RecordingLabel.DefaultType.finalGravity,
            ),
            availableRecordingCustomValues = listOf(
                RecordingCustomValueDefaultType.phValue,
                RecordingCustomValueDefaultType.pressureBar,
            ),
            availableDisplayUnits = DisplayUnit.entries,
            availableInstrumentTypes = InstrumentType.entries,
            progressRange = ProgressRange(min = 1, max = 125, speedMultiplier = 0),
            // The master app offers every tool that is declared as an object of the sealed Tool type
            availableTools = Tool::class.sealedSubclasses.mapNotNull { it.objectInstance }.toSet(),
        )
    }

    /**
     * Matches masterAppConfig except that readings units keep only entries with isBrewMeisterUnit
     * set. It also limits display units, instrument types and tools, and it adds default colour,
     * pressure, beer energy mode and energy units, which the master config leaves to AppConfig's
     * defaults. progressRange passes the same three values as the master config, here by position.
     */
    private val brewMeisterAppConfig: AppConfig by lazy {
        AppConfig(
            availableReadingsUnits = ReadingsUnit.entries.filter { it.isBrewMeisterUnit },
            defaultReadingsUnit = ReadingsUnit.SG2020,
            availableFermentations = listOf(
                FermentationEnum.HubertHanghofer,
                FermentationEnum.BeerStandard,
                FermentationEnum.BeerAlternative,
            ),
            defaultFermentation = FermentationEnum.HubertHanghofer,
            abvMethodInfoLink = "https://www.easydens.com/blogs/news/abv-determination",
            availableAlcoholCorrectionMethods = listOf(
                ZalvezaCorrection.BeerStandard,
                ZalvezaCorrection.SeanTerrill,
                ZalvezaCorrection.None,
            ),
            defaultAlcoholCorrectionMethod = ZalvezaCorrection.BeerStandard,
            alcoholCorrectionLink = "https://jalrezo.zendesk.com/hc/en-us/articles/5952046924444",
            premiumYearlySubscriptionIdentifier = "homebrew.fullaccess.one.year.free.yearly",
            premiumMonthlySubscriptionIdentifier = "homebrew.fullaccess.one.week.free.monthly",
            defaultMeasurementMethod = MeasureType.densitymeter,
            defaultProjectStyle = "icv_project_style_india_pale_ale",
            availableRecordingLabels = listOf(
                RecordingLabel.DefaultType.general,
                RecordingLabel.DefaultType.originalGravity,
                RecordingLabel.DefaultType.finalGravity,
            ),
            availableRecordingCustomValues = listOf(
                RecordingCustomValueDefaultType.phValue,
                RecordingCustomValueDefaultType.pressureBar,
            ),
            availableDisplayUnits = listOf(
                DisplayUnit.temperature,
                DisplayUnit.color,
                DisplayUnit.pressure,
                DisplayUnit.energyUnit,
            ),
            availableInstrumentTypes = listOf(InstrumentType.tilt, InstrumentType.raptPill, InstrumentType.iSpindel),
            progressRange = ProgressRange(1, 125, 0),
            availableTools = setOf(
                PlatoToSgTool,
                BeerAbvTool,
                GravityConverterTool,
                BeerColorConverterTool,
            ),
            defaultColorUnit = ColorUnit.srm,
            defaultPressureUnit = PressureUnit.bar,
            defaultOxfordBarMode = BeerEnergyMode.OXFORD,
            defaultBeerEnergyUnit = EnergyUnit.Kcal,
        )
    }

    /**
     * Unlike the beer configs, the alcohol correction default here is
     * ZalvezaCorrection.WineStandard and no list of available correction methods is passed.
     */
    private val wineMeisterAppConfig: AppConfig by lazy {
        // Readings units keep only entries with isWineMeisterUnit set, and Brix is the default.
        // The recording labels add wineHarvestBrix before the gravity labels. No progressRange is
        // passed, so the AppConfig default applies.
        AppConfig(
            availableReadingsUnits = ReadingsUnit.entries.filter { it.isWineMeisterUnit },
            defaultReadingsUnit = ReadingsUnit.Brix,
            availableFermentations = listOf(
                FermentationEnum.WineStandard,
                FermentationEnum.CjjBerry,
                FermentationEnum.HallEquation,
            ),
            defaultFermentation = FermentationEnum.WineStandard,
            abvMethodInfoLink = "https://www.easydens.com/blogs/news/abv-determination-for-wine-with-easydens",
            defaultMeasurementMethod = MeasureType.densitymeter,
            defaultProjectStyle = "icv_project_style_red",
            availableRecordingLabels = listOf(
                RecordingLabel.DefaultType.general,
                RecordingLabel.DefaultType.wineHarvestBrix,
                RecordingLabel.DefaultType.originalGravity,
                RecordingLabel.DefaultType.finalGravity,
            ),
            availableRecordingCustomValues = listOf(
                RecordingCustomValueDefaultType.totalAcid,
                RecordingCustomValueDefaultType.alreNo,
                RecordingCustomValueDefaultType.phValue,
            ),
            availableDisplayUnits = listOf(DisplayUnit.temperature),
            availableInstrumentTypes = listOf(InstrumentType.tilt, InstrumentType.raptPill, InstrumentType.iSpindel),
            availableTools = setOf(
                MustWeightConverterTool,
                BrixAcidCorrectionTool,
                BrixToCuttingOilTool,
            ),
            defaultAlcoholCorrectionMethod = ZalvezaCorrection.WineStandard,
            alcoholCorrectionLink = "https://jalrezo.zendesk.com/hc/en-us/articles/14740378807580-Brix-Corrected-Values",
            premiumYearlySubscriptionIdentifier = "wine.fullaccess.one.year.free.yearly",
            premiumMonthlySubscriptionIdentifier = "wine.fullaccess.one.week.free.monthly",
        )
    }

    /**
     * Sets no tools, fermentations or alcohol correction fields, so those come from AppConfig's
     * defaults. It lists application types instead, starting with generic. Readings units keep
     * only entries with isProofMeister set.
     */
    private val proofMeisterAppConfig: AppConfig by lazy {
        AppConfig(
            availableReadingsUnits = ReadingsUnit.entries.filter { it.isProofMeister },
            defaultReadingsUnit = ReadingsUnit.AlcoholByVolumeAt20C,
            defaultMeasurementMethod = MeasureType.densitymeter,
            defaultProjectStyle = "icv_project_style_whiskey",
            availableRecordingLabels = listOf(
                RecordingLabel.DefaultType.general,
                RecordingLabel.DefaultType.proofForeshots,
                RecordingLabel.DefaultType.proofHearts,
                RecordingLabel.DefaultType.proofTails,
            ),
            availableRecordingCustomValues = listOf(
                RecordingCustomValueDefaultType.totalAcid,
                RecordingCustomValueDefaultType.phValue,
            ),
            availableDisplayUnits = listOf(DisplayUnit.temperature),
            availableApplicationTypes = setOf(
                ApplicationType.generic,
                ApplicationType.gin,
                ApplicationType.tequila,
                ApplicationType.vodka,
                ApplicationType.whiskey,
                ApplicationType.brandy,
                ApplicationType.rum,
                ApplicationType.grappa,
                ApplicationType.liqueur,
                ApplicationType.absinthe,
            ),
            premiumYearlySubscriptionIdentifier = "proof.fullaccess.one.year.free.yearly",
            premiumMonthlySubscriptionIdentifier = "proof.fullaccess.one.week.free.monthly",
        )
    }

    /**
     * The lab config relies on the zalveza as its default measurement method, unlike the
     * density meter used by the beer, wine and spirits configs.
     */
    private val labMeisterAppConfig: AppConfig by lazy {
        // Sets no application types, fermentations or correction settings, so AppConfig's defaults
        // fill them. Its three tools overlap the wine config only in BrixAcidCorrectionTool.
        AppConfig(
            availableReadingsUnits = ReadingsUnit.entries.filter {
                // Keeps only the readings units that set the isLabMeister flag. The default, Brix,
                // is meant to be one of them.
                it.isLabMeister
            },
            defaultReadingsUnit = ReadingsUnit.Brix,
            defaultMeasurementMethod = MeasureType.zalveza,
            defaultProjectStyle = "icv_project_style_lab_1",
            availableRecordingLabels = listOf(
                RecordingLabel.DefaultType.general,
            ),
            availableRecordingCustomValues = listOf(
                RecordingCustomValueDefaultType.phValue,
            ),
            availableDisplayUnits = listOf(DisplayUnit.temperature),
            availableTools = setOf(
                BrixAcidCorrectionTool,
                BrixToTdsTool,
                FreezingPointNaClTool,
            ),
            premiumYearlySubscriptionIdentifier = "lab.fullaccess.one.year.free.yearly",
            premiumMonthlySubscriptionIdentifier = "lab.fullaccess.one.week.free.monthly"
        )
    }

    private val reefMeisterAppConfig: AppConfig by lazy {
        // Sets no tools. Application types start with generic, followed by the pool and aquarium
        // kinds.
        AppConfig(
            availableReadingsUnits = ReadingsUnit.entries.filter {
                // Keeps only the units with isReefMeister set. The default PracticalSalinityUnits
                // is expected to pass this filter.
                it.isReefMeister
            },
            defaultReadingsUnit = ReadingsUnit.PracticalSalinityUnits,
            defaultMeasurementMethod = MeasureType.zalveza,
            defaultProjectStyle = "icv_project_style_fish_deault",
            availableRecordingLabels = listOf(
                RecordingLabel.DefaultType.general,
            ),
            availableRecordingCustomValues = listOf(
                RecordingCustomValueDefaultType.phValue,
            ),
            availableDisplayUnits = listOf(
                DisplayUnit.temperature,
            ),
            availableApplicationTypes = setOf(
                ApplicationType.generic,
                ApplicationType.swimmingPool,
                ApplicationType.riffAquarium,
                ApplicationType.coralsAquarium,
                ApplicationType.fishAquarium,
            ),
            premiumYearlySubscriptionIdentifier = "reef.fullaccess.one.year.free.yearly",
            premiumMonthlySubscriptionIdentifier = "reef.fullaccess.one.week.free.monthly"
        )
    }

    private val petcareMeisterAppConfig: AppConfig by lazy {
        // Sets no tools. Application types start with generic, and the default readings unit is
        // the cat urine SG unit.
        AppConfig(
            availableReadingsUnits = ReadingsUnit.entries.filter {
                // Keeps only the units with isPetCareMeister set.
                it.isPetCareMeister
            },
            defaultReadingsUnit = ReadingsUnit.UrineSG2020Cat,
            defaultMeasurementMethod = MeasureType.zalveza,
            defaultProjectStyle = "icv_project_style_cat",
            availableRecordingLabels = listOf(
                RecordingLabel.DefaultType.general,
            ),
            availableRecordingCustomValues = listOf(
                RecordingCustomValueDefaultType.phValue,
            ),
            availableDisplayUnits = listOf(
                DisplayUnit.temperature,
            ),
            availableApplicationTypes = setOf(
                ApplicationType.generic,
                ApplicationType.cat,
                ApplicationType.dog,
                ApplicationType.largeMammal,
            ),
            premiumYearlySubscriptionIdentifier = "petcare.fullaccess.one.week.free.yearly",
            premiumMonthlySubscriptionIdentifier = "petcare.fullaccess.one.week.free.monthly"
        )
    }

    private val coffeeMeisterAppConfig: AppConfig by lazy {
        // The only non-master config that gives both tools and application types. generic comes
        // first among the application types, as in the other configs that set them.
        AppConfig(
            availableReadingsUnits = ReadingsUnit.entries.filter {
                // Keeps only the units with isCoffeeMeister set. TotalDissolvedSolids is the
                // default.
                it.isCoffeeMeister
            },
            defaultReadingsUnit = ReadingsUnit.TotalDissolvedSolids,
            defaultMeasurementMethod = MeasureType.zalveza,
            defaultProjectStyle = "icv_project_style_portafilter",
            availableRecordingLabels = listOf(
                RecordingLabel.DefaultType.general,
            ),
            availableRecordingCustomValues = listOf(
                RecordingCustomValueDefaultType.phValue,
            ),
            availableDisplayUnits = listOf(
                DisplayUnit.temperature,
            ),
            availableTools = setOf(
                ExtractionYieldTool,
                BrewRatioTool,
            ),
            availableApplicationTypes = setOf(
                ApplicationType.generic,
                ApplicationType.frenchPress,
                ApplicationType.filterCoffee,
                ApplicationType.lungo,
                ApplicationType.espresso,
                ApplicationType.ristretto,
            ),
            premiumYearlySubscriptionIdentifier = "coffee.fullaccess.one.week.free.yearly",
            premiumMonthlySubscriptionIdentifier = "coffee.fullaccess.one.week.free.monthly"
        )
    }

    /**
     * Non-null only for brewMeister and wineMeister. Each returns the same article its config
     * stores in alcoholCorrectionLink, so changing one of those links means changing it in both
     * places.
     */
    fun getLearnMoreAlcoholCorrection(): String? {
        return when (this) {
            coffeeMeister -> null
            brewMeister -> "https://jalrezo.zendesk.com/hc/en-us/articles/5952046924444"
            labMeister -> null
            masterApp -> null
            petcareMeister -> null
            proofMeister -> null
            reefMeister -> null
            wineMeister -> "https://jalrezo.zendesk.com/hc/en-us/articles/14740378807580-Brix-Corrected-Values"
        }
    }

    /**
     * Maps each constant to itself: the method library takes this enum as its flavour.
     */
    fun getMethodLibFlavour(): JalreZoApp {
        // Every branch returns the receiver itself, so the result always equals this. The when is
        // kept exhaustive, so a new constant must be listed here.
        return when (this) {
            coffeeMeister -> JalreZoApp.coffeeMeister
            brewMeister -> JalreZoApp.brewMeister
            labMeister -> JalreZoApp.labMeister
            masterApp -> JalreZoApp.masterApp
            petcareMeister -> JalreZoApp.petcareMeister
            proofMeister -> JalreZoApp.proofMeister
            reefMeister -> JalreZoApp.reefMeister
            wineMeister -> JalreZoApp.wineMeister
        }
    }

    /**
     * All companion values are lazy and computed once per process. Each depends on
     * currentBundleId, which strips ".development" first and ".staging" second. So
     * "x.staging.development" reduces to "x", while "x.development.staging" keeps ".development".
     */
    companion object {

        /**
         * True for brew builds and also for the master build. Several isX flags can therefore be
         * true at the same time, and callers cannot treat them as exclusive.
         */
        val isBrewMeister: Boolean by lazy {
            currentBundleId == brewMeister.bundleId || currentBundleId == masterApp.bundleId
        }

        /**
         * Same pattern as isBrewMeister: the wine bundle id or the master bundle id both yield
         * true.
         */
        val isWineMeister: Boolean by lazy {
            currentBundleId == wineMeister.bundleId || currentBundleId == masterApp.bundleId
        }

        /**
         * The lab bundle id or the master bundle id both yield true.
         */
        val isLabMeister: Boolean by lazy {
            currentBundleId == labMeister.bundleId || currentBundleId == masterApp.bundleId
        }

        /**
         * The proof bundle id or the master bundle id both yield true.
         */
        val isProofMeister: Boolean by lazy {
            currentBundleId == proofMeister.bundleId || currentBundleId == masterApp.bundleId
        }

        /**
         * The reef bundle id or the master bundle id both yield true.
         */
        val isReefMeister: Boolean by lazy {
            currentBundleId == reefMeister.bundleId || currentBundleId == masterApp.bundleId
        }

        /**
         * The petcare bundle id or the master bundle id both yield true.
         */
        val isPetcareMeister: Boolean by lazy {
            currentBundleId == petcareMeister.bundleId || currentBundleId == masterApp.bundleId
        }

        /**
         * The coffee bundle id or the master bundle id both yield true.
         */
        val isCoffeeMeister: Boolean by lazy {
            currentBundleId == coffeeMeister.bundleId || currentBundleId == masterApp.bundleId
        }

        @JvmStatic
        val currentApp: JalreZoApp by lazy {
            // Compares currentBundleId with each constant's bundleId in turn. For example, a value
            // equal to wineMeister.bundleId yields wineMeister. The master bundle id has no branch
            // of its own, so it and any unknown id fall to masterApp.
            when (currentBundleId) {
                brewMeister.bundleId -> brewMeister
                wineMeister.bundleId -> wineMeister
                proofMeister.bundleId -> proofMeister
                labMeister.bundleId -> labMeister
                reefMeister.bundleId -> reefMeister
                coffeeMeister.bundleId -> coffeeMeister
                petcareMeister.bundleId -> petcareMeister
                else -> masterApp
            }
        }

        /**
         * Lists every constant except masterApp, in this fixed order rather than declaration
         * order: labMeister comes first and petcareMeister last.
         */
        val availableApps: List<JalreZoApp> by lazy {
            listOf(
                labMeister,
                brewMeister,
                wineMeister,
                proofMeister,
                reefMeister,
                coffeeMeister,
                petcareMeister,
            )
        }

        // Build variant suffixes are stripped so that the id matches the store bundle id
        val currentBundleId: String by lazy {
            "com.jalrezo.winemeister".removeSuffix(".development").removeSuffix(".staging")
        }
    }

    /**
     * Resolves appIcon through ContextCompat on each call without caching the result. The return
     * type is the nullable Drawable that getDrawable gives.
     */
    fun appIconDrawable(context: Context) = ContextCompat.getDrawable(context, appIcon)
    /**
     * Returns the same drawable resource for every constant, resolved freshly on each call.
     */
    fun connectImage(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.connect_image)
    }
}
