package app.color;

import W1.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import t8.b_2;

/**
 * Helpers for resolving theme colors and working with color values.
 */
public abstract class ColorUtils {

  /**
   * Retrieves a theme color by resolving the given attribute ID from the current theme.
   * The color is fetched from the context associated with the specified view.
   *
   * @param attrResId the resource ID of the attribute representing the color
   *                  within the current theme.
   *                  This ID is used to resolve the color attribute.
   *                  <p>
   * @param view      the view from which the context is obtained.
   *                  The context is used to resolve the theme and color attribute.
   *                  <p>
   * @return the theme color as an {@code int} value. This value represents
   *              the color in ARGB format.
   *              <p>
   */
  public static int getThemeColor(int attrResId, View view) {
    // The view's canonical class name goes to b_2.c along with the attribute.
    Context context = view.getContext();
    String simpleName = view.getClass().getCanonicalName();
    TypedValue typedValue = b_2.c(context, attrResId, simpleName);
    int resourceId = typedValue.resourceId;
    // A nonzero resourceId means the attribute points to a color resource, which has to be loaded.
    // Otherwise data holds the color value inline.
    if (resourceId != 0) {
      // Try to obtain the color from the resource ID.
      return ContextCompat.getColor(context, resourceId);
    }
    // Return the color data directly if resolved.
    return typedValue.data;
  }

  /**
   * Resolves the specified theme color attribute from the provided context.
   * <p>
   * This method attempts to resolve a color attribute using the given context and the specified attribute resource ID.
   * If the color is successfully resolved, it is returned as an integer. If the color cannot be resolved,
   * the provided default color is returned instead.
   *
   * @param context the context used to retrieve the current theme and its attributes.
   *                <p>
   * @param attrResId the resource ID of the attribute representing the color to be resolved.
   *                  <p>
   * @param defaultColor the default color to be returned if the attribute cannot be resolved.
   *                     This color is used as a fallback value.
   *                     <p>
   * @return the resolved color as an {@code int} value if successful; otherwise, the default color.
   *              <p>
   */
  public static int resolveColorAttr(Context context, int attrResId,
                                     int defaultColor) {
    // Attempt to find the attribute in the current theme.
    TypedValue typedValue = b_2.a(context, attrResId);

    // Try to resolve the color from the typedValue.
    Integer resolvedColor = null;
    // A null result means the attribute is not defined in the theme, so the default is used.
    if (typedValue != null) {
      int resourceId = typedValue.resourceId;
      if (resourceId != 0) {
        // Obtain the color from the resource ID if it is valid.
        resolvedColor = ContextCompat.getColor(context, resourceId);
      } else {
        // Obtain the color data directly if no resource ID is present.
        resolvedColor = typedValue.data;
      }
    }

    // Return the resolved color or the default color if resolution fails.
    if (resolvedColor != null) {
      // When typedValue is not null a color is always set, so the default is reached only when
      // typedValue is null.
      return resolvedColor;
    }
    return defaultColor;
  }

  /**
   * Checks if the provided color is considered light based on its luminance.
   * <p>
   * This method determines the brightness of a color by converting it to the XYZ color space
   * and checking its luminance. A color is considered light if its normalized luminance value
   * is greater than 0.5. If the color integer is 0, the method returns {@code false} as
   * no valid color is provided.
   *
   * @param color the color to check is the ARGB color format as an integer.
   *                 <p>
   * @return {@code true} if the color is light based on its luminance; {@code false} if the color
   *              integer is 0 or if the luminance is not greater than 0.5.
   *              <p>
   */
  public static boolean isLightColor(int color) {
    // Check if the color integer is 0, indicating no color is provided.
    if (color != Color.TRANSPARENT) {
      // Convert the color to the XYZ color space and calculate its luminance.
      // The luminance (Y component) is used to determine if the color is light.
      ThreadLocal tempArrayHolder = Y1.a_2.a;
      // The per-thread array is reused to avoid allocating on every call. It is created lazily on
      // first use.
      double[] tempXyz = (double[]) tempArrayHolder.get();
      if (tempXyz == null) {
        tempXyz = new double[3];
        tempArrayHolder.set(tempXyz);
      }
      // Alpha is ignored, so semi-transparent colors are judged only by their RGB channels.
      int red = Color.red(color);
      int green = Color.green(color);
      int blue = Color.blue(color);
      // A reused array of the wrong size would be caught here.
      if (tempXyz.length != 3) {
        throw new IllegalArgumentException("outXyz must have a length of 3.");
      }
      // This is the sRGB transfer function. Values below 0.04045 are linear, and the rest use a
      // 2.4 power curve. For example, 128/255 ≈ 0.502 gives about 0.216.
      double redFraction = red / 255.0;
      double linearRed;
      if (redFraction < 0.04045) {
        linearRed = redFraction / 12.92;
      } else {
        linearRed = Math.pow((redFraction + 0.055) / 1.055, 2.4);
      }
      double greenFraction = green / 255.0;
      double linearGreen;
      if (greenFraction < 0.04045) {
        linearGreen = greenFraction / 12.92;
      } else {
        linearGreen = Math.pow((greenFraction + 0.055) / 1.055, 2.4);
      }
      double blueFraction = blue / 255.0;
      double linearBlue;
      if (blueFraction < 0.04045) {
        linearBlue = blueFraction / 12.92;
      } else {
        linearBlue = Math.pow((blueFraction + 0.055) / 1.055, 2.4);
      }
      // These rows apply the sRGB to XYZ matrix with D65 white, scaled to 0–100. The middle row is
      // the luminance.
      tempXyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
      // Pure white gives Y = 100, so luminance is 1.0 and the color is light. Mid grey 128 gives
      // about 21.6, so it is dark.
      tempXyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
      tempXyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;

      // Normalize the luminance value to a range of 0 to 1.
      double luminance = tempXyz[1] / 100;

      // Return true if the luminance is greater than 0.5, indicating a light color.
      return luminance > 0.5;
    }

    // Return false if no color is provided (i.e., color integer is 0).
    return false;
  }

  /**
   * Applies the given alpha to the base color and composites the result
   * over the background color.
   *
   * @param alpha The alpha to apply
   * @param backgroundColor The color the result is composited over
   * @param baseColor The base color
   * @return the resulting color
   */
  public static int applyAlpha(float alpha,
      int backgroundColor, int baseColor) {
    // The base alpha is scaled by alpha. For example, base alpha 200 × 0.5 gives 100.
    int alphaColor = Y1.a_2.d(baseColor, Math.round(Color.alpha(baseColor) * alpha));
    // The color with the new alpha is composited over the background.
    return Y1.a_2.b(alphaColor, backgroundColor);
  }
}
