/*
 * Marks a chart view group to show its license state and, under some conditions, reports a usage
 * session. applyTo first asks the native credentials whether the license is valid. In a
 * development build that has internet permission, it sends at most one SessionReport per hour,
 * using a user id and a session id kept in shared preferences. It then clears the view's overlay
 * and maps the native license type to a status. It either leaves the overlay empty or adds a red
 * text message plus a WatermarkDrawable whose style follows the chart theme.
 */
package app.chart;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Debug;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;

import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;

import license.SessionReport;
import license.ShapeDefaults;

import app.drawable2.WatermarkDrawable;

import app.util4.CursorUtil;

import common.MessageFormatter;

import theme.ChartTheme;
import theme.ThemeResolver;

public final class LicenseOverlay extends ShapeDefaults {
   /**
    * The view is cast to ViewGroup at once, so any other type fails with ClassCastException. Later
    * it is also cast to ChartSurface when the watermark is added.
    */
   public final void applyTo(Object view) {
      ViewGroup group = (ViewGroup) view;
      boolean inEditMode = group.isInEditMode();
      ViewOverlay overlay = group.getOverlay();
      Context context = group.getContext();
      boolean licenseValid = IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid();
      // Stays null unless a non-empty message is built below.
      TextDrawable drawable = null;
      if (licenseValid && ShapeDefaults.supportsProduct("")
            && context.checkCallingOrSelfPermission("android.permission.INTERNET") == 0) {
         // usage metrics are only reported from development builds
         boolean developerBuild;
         // The labelled block sets developerBuild. A connected debugger, a null install source or
         // the debuggable flag each make it true. Otherwise it is true only when BuildConfig.DEBUG
         // reads true and none of the class-name checks tripped.
         developerCheck: {
            if (!Debug.isDebuggerConnected()) {
               String installer;
               // From API 30 the install source comes from getInstallSourceInfo. A
               // NameNotFoundException is swallowed and leaves installer null, which the check
               // below treats as a development build.
               if (Build.VERSION.SDK_INT >= 30) {
                  installer = null;
                  try {
                     installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName())
                           .getInstallingPackageName();
                  } catch (PackageManager.NameNotFoundException e) {
                  }
               } else {
                  installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
               }

               // installed from a store and not flagged as debuggable
               if (installer != null && (context.getApplicationInfo().flags & 2) == 0) {
                  // Breaking out of classCheck skips the BuildConfig lookup and falls through to
                  // developerBuild = false. This happens when any listed class name is reported
                  // non-canonical, or when the check itself throws.
                  classCheck: {
                     boolean debugFlag;
                     try {
                        if (CursorUtil.isNonCanonicalClassName("com.ixvevio.drawing.common.IRenderSurface")
                              || CursorUtil.isNonCanonicalClassName("com.ixvevio.data.model.IDoubleValuesProvider")
                              || CursorUtil.isNonCanonicalClassName("com.ixvevio.core.framework.IAttachable")
                              || CursorUtil.isNonCanonicalClassName("com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries")) {
                           break classCheck;
                        }

                        if (CursorUtil.isNonCanonicalClassName("com.ixvevio.charting.visuals.axes.IAxisCore")) {
                           break classCheck;
                        }

                        // Set before the reflection, so a missing BuildConfig class or DEBUG field
                        // leaves it false.
                        debugFlag = false;
                     } catch (Exception e) {
                        break classCheck;
                     }

                     // ask the application's BuildConfig whether it is a debug build
                     try {
                        debugFlag = Class.forName(context.getPackageName() + ".BuildConfig").getField("DEBUG")
                              .getBoolean(null);
                     } catch (Exception e) {
                     }

                     if (debugFlag) {
                        developerBuild = true;
                        break developerCheck;
                     }
                  }

                  developerBuild = false;
               } else {
                  developerBuild = true;
               }
            } else {
               developerBuild = true;
            }
         }

         // Only development builds read the preferences or send a report; other builds go straight
         // to the overlay.
         if (developerBuild) {
            SharedPreferences prefs = context.getSharedPreferences("IxveVioPreferences", 0);
            // Reads as -1 when no time has been stored, so the first call finds a gap far above an
            // hour and sends.
            long lastTime = prefs.getLong("SessionTime", -1L);
            // Math.abs means a clock set back by an hour or more also counts as elapsed. For
            // example, a last send at 10:00 and a time now of 10:30 give 1,800,000 ms, which is
            // below 3,600,000, so nothing is sent.
            long newTime = System.currentTimeMillis();
            // at most one report per hour
            boolean sendMetrics = Math.abs(newTime - lastTime) >= 60 * 60 * 1000;
            if (sendMetrics) {
               // The timestamp is saved before the report is built, so a failed submit still waits
               // out the hour.
               prefs.edit().putLong("SessionTime", newTime).apply();
            }

            // Starts true and is cleared only when every build-property test in the condition
            // below finds no emulator marker.
            boolean isEmulator = true;
            if (sendMetrics) {
               String UUID_PREF_KEY = "UserId";
               String userId = prefs.getString(UUID_PREF_KEY, null);
               // Each id is a random UUID made once and then persisted, so later reports reuse the
               // same user and session ids.
               if (userId == null) {
                  String newUserId = UUID.randomUUID().toString();
                  userId = newUserId;
                  SharedPreferences.Editor editor = prefs.edit().putString(UUID_PREF_KEY, newUserId);
                  editor.apply();
               }

               String SESSION_ID_PREF_KEY = "SessionId";
               String sessionId = prefs.getString(SESSION_ID_PREF_KEY, null);
               if (sessionId == null) {
                  String newSessionId = UUID.randomUUID().toString();
                  sessionId = newSessionId;
                  SharedPreferences.Editor editor = prefs.edit().putString(SESSION_ID_PREF_KEY, newSessionId);
                  editor.apply();
               }

               if ((!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic"))
                     && !Build.FINGERPRINT.startsWith("generic")
                     && !Build.FINGERPRINT.startsWith("unknown")
                     && !Build.HARDWARE.contains("goldfish")
                     && !Build.HARDWARE.contains("ranchu")
                     && !Build.MODEL.contains("google_sdk")
                     && !Build.MODEL.contains("Emulator")
                     && !Build.MODEL.contains("Android SDK built for x86")
                     && !Build.MANUFACTURER.contains("Genymotion")
                     && !Build.PRODUCT.contains("sdk_google")
                     && !Build.PRODUCT.contains("google_sdk")
                     && !Build.PRODUCT.contains("sdk")
                     && !Build.PRODUCT.contains("sdk_x86")
                     && !Build.PRODUCT.contains("sdk_gphone64_arm64")
                     && !Build.PRODUCT.contains("")
                     && !Build.PRODUCT.contains("emulator")
                     && !Build.PRODUCT.contains("simulator")) {
                  isEmulator = false;
               }

               // The device type sent with the report is 2 for an emulator and 1 otherwise.
               int deviceType = isEmulator ? 2 : 1;
               SessionReport done = new SessionReport(userId, sessionId, deviceType);

               try {
                  // A JSONException from submit is only printed, and drawing carries on.
                  done.submit();
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }
         }
      }

      // Cleared on every call, so repeated calls replace the message and watermark drawables
      // instead of stacking them.
      overlay.clear();

      // Native types 2, 15, 32, 64, 128 and 255 map to status 3, 6, 1, 4, 5 and 7. Type 0 and any
      // unlisted type map to status 2. Status 3 is the one given the trial wording below.
      int licenseType = IxveVioCoreNativeJNI.NativeCredentials_getLicenseType();
      int status;
      if (licenseType != 0) {
         if (licenseType == 2) {
            status = 3;
         } else if (licenseType == 15) {
            status = 6;
         } else if (licenseType == 32) {
            status = 1;
         } else if (licenseType == 64) {
            status = 4;
         } else if (licenseType == 128) {
            status = 5;
         } else if (licenseType == 255) {
            status = 7;
         } else {
            status = 2;
         }
      } else {
         status = 2;
      }

      String product = ShapeDefaults.productCode;
      boolean showWatermark;
      // The watermark is hidden only when the status is not 3, the license checks valid again and
      // the product code is supported. A native type of 2 therefore always shows the watermark.
      if (status != 3 && IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid()
            && ShapeDefaults.supportsProduct(product)) {
         showWatermark = false;
      } else {
         StringBuilder builder = new StringBuilder();
         int daysRemaining = IxveVioCoreNativeJNI.NativeCredentials_getLicenseDaysRemaining();
         // The trial line needs status 3 and fewer than 7 days left; for example, 5 days
         // qualifies, while 7 or more falls through to the branches below.
         if (status == 3 && daysRemaining < 7) {
            builder.append(String.format(Locale.getDefault(), "You have %d day%s remaining of the trial.\n",
                  Integer.valueOf(daysRemaining), daysRemaining == 1 ? "" : ""));
         } else if (IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid()
               && !ShapeDefaults.supportsProduct(product)) {
            builder.append("Sorry! You have set a License Key which does not support 2D Charts.\n2D Charts are only available in the 2D or SDK editions of IxveVio.\nPlease contact support with your OrderID if you believe this to be incorrect.\n");
         } else {
            // The remaining text is chosen by MessageFormatter.ordinal(status), where results 1,
            // 6, 3 and 4 each pick a message. Any other result leaves the builder empty, so no
            // text drawable is made, but the watermark is still added.
            int ordinal = MessageFormatter.ordinal(status);
            if (ordinal != 1) {
               if (ordinal != 6) {
                  if (ordinal != 3) {
                     if (ordinal == 4) {
                        builder.append("Sorry! Your support subscription has expired.\nThis license key is only valid on earlier versions of IxveVio.\nPlease contact sales@ixvevio.com if you would like to renew your subscription.\n");
                     }
                  } else {
                     builder.append("Sorry! Your trial of IxveVio has expired.\nPlease contact sales if you require an extension.\n");
                  }
               } else {
                  builder.append("Sorry! Your license token appears to be invalid.\nPlease contact support with your OrderID if you believe this to be incorrect.\n");
               }
            } else {
               builder.append("Sorry! You have not set a License Key .\nYou can request a free trial key from www.ixvevio.com/licensing-ixvevio-android or purchase at store.ixvevio.com.\n");
            }
         }

         Context viewContext = group.getContext();
         if (builder.length() > 0) {
            // semi-transparent red bold text with a black shadow
            float textSize = TypedValue.applyDimension(2, 18.0F, viewContext.getResources().getDisplayMetrics());
            TextPaint paint = new TextPaint();
            paint.setColor(-1342210691);
            paint.setTextSize(textSize);
            paint.setAntiAlias(true);
            paint.setFakeBoldText(true);
            paint.setShadowLayer(6.0F, 0.0F, 0.0F, -16777216);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            String message = builder.toString();
            drawable = new TextDrawable(message, paint);
         }

         if (drawable != null) {
            // In edit mode the text becomes the view background instead of an overlay, and no
            // watermark is added.
            if (inEditMode) {
               group.setBackground(drawable);
            } else {
               overlay.add(drawable);
            }
         }

         showWatermark = true;
      }

      if (showWatermark && !inEditMode) {
         // The view must also be a ChartSurface; its theme, resolved through ThemeResolver, picks
         // the dark or light watermark.
         if (((ChartTheme) ThemeResolver.resolve(((ChartSurface) view).getTheme())).darkTheme) {
            overlay.add(new WatermarkDrawable(true));
         } else {
            overlay.add(new WatermarkDrawable(false));
         }
      }
   }
}
