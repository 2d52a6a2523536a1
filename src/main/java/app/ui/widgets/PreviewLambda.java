/*
 * A single class serves four preview bodies, chosen by kind, with one shared instance per kind.
 * Kind 0 draws nothing. Kind 1 draws ArrowIcon rotated 180 degrees. Kind 2 draws ArrowIcon with no
 * modifier. Any other kind returns a MotionSpec instead of Unit. Kinds 0 to 2 check the changed
 * value first; the last kind does not.
 */
package app.ui.widgets;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.o_2;

import animation.MotionSpec;
import animation.MotionSpecs;

import lang.Unit;

import transform.Rotation;

import ui.ContentParams;
import ui.LayoutNodeHandle;

import functions.Function2;

public final class PreviewLambda implements Function2 {
    public final int kind;

    public PreviewLambda(int kind) {
        this.kind = kind;
    }

    public static final PreviewLambda emptyPreview = new PreviewLambda(0);
    public static final PreviewLambda rotatedPreview = new PreviewLambda(1);
    public static final PreviewLambda defaultPreview = new PreviewLambda(2);
    public static final PreviewLambda animationPreview = new PreviewLambda(3);

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer;
        switch (kind) {
            case 0:
                composer = (l_2) composerObject;
                // Kind 0 only runs the skip check. Whether x() is true or false, nothing is drawn
                // and Unit is returned.
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    o_2 impl = (o_2) composer;
                    if (impl.x()) {
                        impl.N();
                    }
                }
                break;
            case 1: {
                composer = (l_2) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    o_2 impl2 = (o_2) composer;
                    if (impl2.x()) {
                        impl2.N();
                        // The break leaves the switch, so the method still returns Unit after N().
                        break;
                    }
                }
                float degrees = 180.0F;
                // Kind 1 passes 6 and 0 with this rotated modifier. Kind 2 passes 0 and 1 with a
                // null modifier.
                LayoutNodeHandle rotated = Rotation.rotate(ContentParams.DEFAULT_MODIFIER, degrees);
                DateRangeComponents.ArrowIcon(6, 0, rotated, composer);
                break;
            }
            case 2: {
                composer = (l_2) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2) {
                    o_2 impl2 = (o_2) composer;
                    if (impl2.x()) {
                        impl2.N();
                        break;
                    }
                }
                DateRangeComponents.ArrowIcon(0, 1, null, composer);
                break;
            }
            default: {
                composer = (l_2) composerObject;
                ((Number) changedObject).intValue();
                o_2 impl3 = (o_2) composer;
                // T(-194095580) and p(false) bracket MotionSpecs.create(0, 0.0F, 14).
                impl3.T(-194095580);
                MotionSpec spec = MotionSpecs.create(0, 0.0F, 14);
                impl3.p(false);
                // This branch returns the spec rather than Unit, so callers using animationPreview
                // must expect a MotionSpec.
                return spec;
            }
        }
        return Unit.INSTANCE;
    }
}
