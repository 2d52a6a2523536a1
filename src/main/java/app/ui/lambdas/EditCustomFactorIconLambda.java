/*
 * Composable body for an icon. On each call that is not skipped, it reuses or builds a 24 by 24
 * vector of three vertically stacked dots, then passes it to B1_2.b with a fixed label and a theme
 * color. The vector is cached in IconCache.moreVert, so its path is built only once and is shared
 * afterwards. A single stateless INSTANCE serves every caller.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import app.settings2.ComposeTextUtils;

import com.jalrezo.masterapp.R;

import icons.IconCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.B1_2;

public final class EditCustomFactorIconLambda implements Function2 {
    public static final EditCustomFactorIconLambda INSTANCE = new EditCustomFactorIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // reports skipping. Flags of 6 (binary 110) with skipping on go to skipToGroupEnd, while
        // flags of 7 always draw.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ImageVector imageVector = IconCache.moreVert;
            // A null cache means no earlier call has built the vector. The result is stored below,
            // so later calls skip this block.
            if (imageVector == null) {
                ImageVector.Builder builder = new ImageVector.Builder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int i = VectorKt.DefaultFillType;
                SolidColor solidColor = new SolidColor(Color.Black);
                PathBuilder pathBuilder = new PathBuilder();
                // Each of the three sub-paths traces a circle of radius 2 with one cubic curve and
                // three reflected ones. This first circle starts at its bottom point (12, 8) and
                // is centred at (12, 6); the next two are centred at (12, 12) and (12, 18).
                pathBuilder.moveTo(12.0f, 8.0f);
                pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(12.0f, 10.0f);
                pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(12.0f, 16.0f);
                pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.close();
                ImageVector.Builder.a(builder, pathBuilder.nodes, solidColor);
                imageVector = builder.build();
                IconCache.moreVert = imageVector;
            }
            B1_2.b(imageVector, "edit custom factor of unit", null, ComposeTextUtils.getThemeColor(composer, R.color.fontGhostSmallButton), composer, 48, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
