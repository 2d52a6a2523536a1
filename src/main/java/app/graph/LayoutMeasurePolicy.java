/*
 * Measure policy that runs a Measurer over the children and reports the size it computes.
 * caseIndex affects only the integer handed to the NavHost placement object. Each pass reads
 * state1, measures into a fresh map, reads state2, then returns a layout whose placement step is a
 * NavHost. That NavHost is built from the measurer, the children and the same map. Cases 0 to 4
 * pass their own index, and every other value passes 5.
 */
package app.graph;

import androidx.compose.runtime.MutableState;

import constraints.MeasureParams;
import constraints.Measurer;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyMap;

import layout.ComposeState;
import layout.MeasureResult;
import layout.MeasureScope;

public final class LayoutMeasurePolicy implements ComposeState {
    /**
     * Apart from the NavHost argument all six branches do identical work; a value outside 0 to 4
     * behaves exactly like 5.
     */
    public final int caseIndex;
    public final MutableState state1;
    public final Measurer measurer;
    public final MeasureParams measureParams;
    public final MutableState state2;

    public LayoutMeasurePolicy(MutableState state1, Measurer measurer, MeasureParams measureParams, MutableState state2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state1 = state1;
        this.measurer = measurer;
        this.measureParams = measureParams;
        this.state2 = state2;
    }

    // The state reads register the states for observation; their values are not used.
    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope scope, List measurables, long constraints) {
        switch (caseIndex) {
            case 0:
                // Created fresh for each pass and handed to both performMeasure and NavHost, so
                // both share one map per layout.
                final LinkedHashMap map = new LinkedHashMap();
                state1.getValue();
                // The result packs width in the high 32 bits and height in the low 32; for (320L
                // << 32) | 180 the layout below is 320 wide and 180 high.
                long size = this.measurer.performMeasure(constraints, scope.getLayoutDirection(), this.measureParams, measurables, map);
                this.state2.getValue();
                final NavHost navHost = new NavHost(measurer, measurables, map, 0);
                // The mask keeps the low word before the int cast. No alignment lines are
                // reported, so an empty map is passed.
                return scope.layout((int) (size >> 32), (int) (size & 0xFFFFFFFFL), EmptyMap.INSTANCE, navHost);
            case 1:
                final LinkedHashMap map2 = new LinkedHashMap();
                state1.getValue();
                long size2 = this.measurer.performMeasure(constraints, scope.getLayoutDirection(), this.measureParams, measurables, map2);
                this.state2.getValue();
                final NavHost navHost2 = new NavHost(measurer, measurables, map2, 1);
                return scope.layout((int) (size2 >> 32), (int) (size2 & 0xFFFFFFFFL), EmptyMap.INSTANCE, navHost2);
            case 2:
                final LinkedHashMap map3 = new LinkedHashMap();
                state1.getValue();
                long size3 = this.measurer.performMeasure(constraints, scope.getLayoutDirection(), this.measureParams, measurables, map3);
                this.state2.getValue();
                final NavHost navHost3 = new NavHost(measurer, measurables, map3, 2);
                return scope.layout((int) (size3 >> 32), (int) (size3 & 0xFFFFFFFFL), EmptyMap.INSTANCE, navHost3);
            case 3:
                final LinkedHashMap map4 = new LinkedHashMap();
                state1.getValue();
                long size4 = this.measurer.performMeasure(constraints, scope.getLayoutDirection(), this.measureParams, measurables, map4);
                this.state2.getValue();
                final NavHost navHost4 = new NavHost(measurer, measurables, map4, 3);
                return scope.layout((int) (size4 >> 32), (int) (size4 & 0xFFFFFFFFL), EmptyMap.INSTANCE, navHost4);
            case 4:
                final LinkedHashMap map5 = new LinkedHashMap();
                state1.getValue();
                long size5 = this.measurer.performMeasure(constraints, scope.getLayoutDirection(), this.measureParams, measurables, map5);
                this.state2.getValue();
                final NavHost navHost5 = new NavHost(measurer, measurables, map5, 4);
                return scope.layout((int) (size5 >> 32), (int) (size5 & 0xFFFFFFFFL), EmptyMap.INSTANCE, navHost5);
            default:
                final LinkedHashMap map6 = new LinkedHashMap();
                state1.getValue();
                long size6 = this.measurer.performMeasure(constraints, scope.getLayoutDirection(), this.measureParams, measurables, map6);
                this.state2.getValue();
                final NavHost navHost6 = new NavHost(measurer, measurables, map6, 5);
                return scope.layout((int) (size6 >> 32), (int) (size6 & 0xFFFFFFFFL), EmptyMap.INSTANCE, navHost6);
        }
    }
}
