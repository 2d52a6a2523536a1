/*
 * Lets one class serve as many derived flows: collect wraps the downstream collector in a
 * SettingsMappingCollector or a PreferenceReader, chosen along with a fixed int by mapIndex, and
 * collects the upstream flow into that wrapper. Indexes 0 to 16 use SettingsMappingCollector, and
 * 17 upward, plus any negative index, use PreferenceReader. The call returns Unit when upstream
 * collection finishes without suspending; otherwise it returns the suspension marker, so the
 * caller suspends and is later resumed through continuation2.
 */
package com.jalrezo.masterapp.bluetooth.models;

import Hb.Unit;
import Kb.Continuation;
import Lb.CoroutineSingletons;
import app.settings3.PreferenceReader;
import app.ui.compose.SettingsMappingCollector;

public final class IndexedFlowMapper implements pd.Flow {
    /**
     * Fixed at construction and read on every collect; any value outside 0 to 28 falls to the
     * default branch.
     */
    public final int mapIndex;
    /**
     * Collected again on each call to collect, with a new wrapper each time.
     */
    public final pd.Flow upstream;

    /**
     * Neither argument is checked here; a null flowVar throws NullPointerException only once
     * collect runs.
     */
    public IndexedFlowMapper(pd.Flow flowVar, int i) {
        this.mapIndex = i;
        this.upstream = flowVar;
    }

    @Override
    public final Object collect(pd.FlowCollector collectorVar, Continuation continuation2) {
        // Holds the upstream result so the suspension marker can be returned after the switch.
        Object collect;
        switch (this.mapIndex) {
            // mapIndex 0 builds a SettingsMappingCollector with 11, the only
            // SettingsMappingCollector case below 14.
            case 0:
                SettingsMappingCollector mappingCollector = new SettingsMappingCollector(collectorVar, 11);
                pd.Flow flowVar = this.upstream;
                // continuation2 goes straight to the upstream, so the upstream can suspend this
                // call; its result decides what is returned.
                collect = flowVar.collect(mappingCollector, continuation2);
                // Any result other than the suspension marker means the upstream finished, so Unit
                // is returned at once; the marker breaks out instead and is returned at the end.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // From mapIndex 1 to 8 the int is mapIndex plus 13: here 1 + 13 gives 14.
            case 1:
                SettingsMappingCollector mappingCollector2 = new SettingsMappingCollector(collectorVar, 14);
                pd.Flow flowVar2 = this.upstream;
                collect = flowVar2.collect(mappingCollector2, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 2 gives 2 + 13 = 15 for the SettingsMappingCollector.
            case 2:
                SettingsMappingCollector mappingCollector3 = new SettingsMappingCollector(collectorVar, 15);
                pd.Flow flowVar3 = this.upstream;
                collect = flowVar3.collect(mappingCollector3, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 3 gives 3 + 13 = 16.
            case 3:
                SettingsMappingCollector mappingCollector4 = new SettingsMappingCollector(collectorVar, 16);
                pd.Flow flowVar4 = this.upstream;
                collect = flowVar4.collect(mappingCollector4, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 4 gives 4 + 13 = 17.
            case 4:
                SettingsMappingCollector mappingCollector5 = new SettingsMappingCollector(collectorVar, 17);
                pd.Flow flowVar5 = this.upstream;
                collect = flowVar5.collect(mappingCollector5, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 5 gives 5 + 13 = 18.
            case 5:
                SettingsMappingCollector mappingCollector6 = new SettingsMappingCollector(collectorVar, 18);
                pd.Flow flowVar6 = this.upstream;
                collect = flowVar6.collect(mappingCollector6, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 6 gives 6 + 13 = 19.
            case 6:
                SettingsMappingCollector mappingCollector7 = new SettingsMappingCollector(collectorVar, 19);
                pd.Flow flowVar7 = this.upstream;
                collect = flowVar7.collect(mappingCollector7, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 7 gives 7 + 13 = 20.
            case 7:
                SettingsMappingCollector mappingCollector8 = new SettingsMappingCollector(collectorVar, 20);
                pd.Flow flowVar8 = this.upstream;
                collect = flowVar8.collect(mappingCollector8, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 8 gives 8 + 13 = 21, the last value in the plus-13 run.
            case 8:
                SettingsMappingCollector mappingCollector9 = new SettingsMappingCollector(collectorVar, 21);
                pd.Flow flowVar9 = this.upstream;
                collect = flowVar9.collect(mappingCollector9, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 9 starts a plus-14 run: 9 + 14 = 23, so 22 is skipped here and used by case
            // 15 instead.
            case 9:
                SettingsMappingCollector mappingCollector10 = new SettingsMappingCollector(collectorVar, 23);
                pd.Flow flowVar10 = this.upstream;
                collect = flowVar10.collect(mappingCollector10, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 10 gives 10 + 14 = 24.
            case 10:
                SettingsMappingCollector mappingCollector11 = new SettingsMappingCollector(collectorVar, 24);
                pd.Flow flowVar11 = this.upstream;
                collect = flowVar11.collect(mappingCollector11, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 11 gives 11 + 14 = 25.
            case 11:
                SettingsMappingCollector mappingCollector12 = new SettingsMappingCollector(collectorVar, 25);
                pd.Flow flowVar12 = this.upstream;
                collect = flowVar12.collect(mappingCollector12, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 12 gives 12 + 14 = 26.
            case 12:
                SettingsMappingCollector mappingCollector13 = new SettingsMappingCollector(collectorVar, 26);
                pd.Flow flowVar13 = this.upstream;
                collect = flowVar13.collect(mappingCollector13, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 13 gives 13 + 14 = 27.
            case 13:
                SettingsMappingCollector mappingCollector14 = new SettingsMappingCollector(collectorVar, 27);
                pd.Flow flowVar14 = this.upstream;
                collect = flowVar14.collect(mappingCollector14, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 14 gives 14 + 14 = 28, ending the plus-14 run.
            case 14:
                SettingsMappingCollector mappingCollector15 = new SettingsMappingCollector(collectorVar, 28);
                pd.Flow flowVar15 = this.upstream;
                collect = flowVar15.collect(mappingCollector15, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 15 leaves the pattern and takes 22, the value skipped between cases 8 and
            // 9.
            case 15:
                SettingsMappingCollector mappingCollector16 = new SettingsMappingCollector(collectorVar, 22);
                pd.Flow flowVar16 = this.upstream;
                collect = flowVar16.collect(mappingCollector16, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 16 takes 29, the highest int given to a SettingsMappingCollector here and
            // the last case that uses that class.
            case 16:
                SettingsMappingCollector mappingCollector17 = new SettingsMappingCollector(collectorVar, 29);
                pd.Flow flowVar17 = this.upstream;
                collect = flowVar17.collect(mappingCollector17, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // From 17 on the wrapper is a PreferenceReader; mapIndex 17 to 24 pass mapIndex minus
            // 17, so 17 gives 0.
            case 17:
                PreferenceReader preferenceReader = new PreferenceReader(collectorVar, 0);
                pd.Flow flowVar18 = this.upstream;
                collect = flowVar18.collect(preferenceReader, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 18 gives 18 - 17 = 1.
            case 18:
                PreferenceReader preferenceReader2 = new PreferenceReader(collectorVar, 1);
                pd.Flow flowVar19 = this.upstream;
                collect = flowVar19.collect(preferenceReader2, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 19 gives 19 - 17 = 2.
            case 19:
                PreferenceReader preferenceReader3 = new PreferenceReader(collectorVar, 2);
                pd.Flow flowVar20 = this.upstream;
                collect = flowVar20.collect(preferenceReader3, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 20 gives 20 - 17 = 3.
            case 20:
                PreferenceReader preferenceReader4 = new PreferenceReader(collectorVar, 3);
                pd.Flow flowVar21 = this.upstream;
                collect = flowVar21.collect(preferenceReader4, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 21 gives 21 - 17 = 4.
            case 21:
                PreferenceReader preferenceReader5 = new PreferenceReader(collectorVar, 4);
                pd.Flow flowVar22 = this.upstream;
                collect = flowVar22.collect(preferenceReader5, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 22 gives 22 - 17 = 5.
            case 22:
                PreferenceReader preferenceReader6 = new PreferenceReader(collectorVar, 5);
                pd.Flow flowVar23 = this.upstream;
                collect = flowVar23.collect(preferenceReader6, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 23 gives 23 - 17 = 6.
            case 23:
                PreferenceReader preferenceReader7 = new PreferenceReader(collectorVar, 6);
                pd.Flow flowVar24 = this.upstream;
                collect = flowVar24.collect(preferenceReader7, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 24 gives 24 - 17 = 7, ending the minus-17 run.
            case 24:
                PreferenceReader preferenceReader8 = new PreferenceReader(collectorVar, 7);
                pd.Flow flowVar25 = this.upstream;
                collect = flowVar25.collect(preferenceReader8, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 25 passes 25 - 16 = 9, so no case here builds a PreferenceReader with 8.
            case 25:
                PreferenceReader preferenceReader9 = new PreferenceReader(collectorVar, 9);
                pd.Flow flowVar26 = this.upstream;
                collect = flowVar26.collect(preferenceReader9, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 26 gives 26 - 16 = 10.
            case 26:
                PreferenceReader preferenceReader10 = new PreferenceReader(collectorVar, 10);
                pd.Flow flowVar27 = this.upstream;
                collect = flowVar27.collect(preferenceReader10, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 27 gives 27 - 16 = 11.
            case 27:
                PreferenceReader preferenceReader11 = new PreferenceReader(collectorVar, 11);
                pd.Flow flowVar28 = this.upstream;
                collect = flowVar28.collect(preferenceReader11, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // mapIndex 28 gives 28 - 16 = 12.
            case 28:
                PreferenceReader preferenceReader12 = new PreferenceReader(collectorVar, 12);
                pd.Flow flowVar29 = this.upstream;
                collect = flowVar29.collect(preferenceReader12, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            // Every other mapIndex, 29 and above or any negative value, builds a PreferenceReader
            // with 13.
            default:
                PreferenceReader preferenceReader13 = new PreferenceReader(collectorVar, 13);
                pd.Flow flowVar30 = this.upstream;
                collect = flowVar30.collect(preferenceReader13, continuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
        }
        // Reached only through a break, when the upstream suspended; returning the marker makes
        // the caller suspend until continuation2 is resumed.
        return collect;
    }
}
