/*
 * Runs one context-bound action, selected by kind, each time it is invoked. Kind 0 returns a
 * preferences data store file, 1 opens the app's store listing, 2 opens the system app details
 * screen for this package, and 3 returns CrashLogger.forContext. Kind 4, or any other value, opens
 * the help center page and calls TabFontHelper.registerSubscriber. Branches that start an activity
 * return Unit.INSTANCE; the others return what their call produced.
 */
package app.launch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import app.common2.AbvSettings;
import app.marketing.UrlConstants;
import app.text.TabFontHelper;

import com.jalrezo.masterapp.enums.JalreZoApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.CrashLogger;

/**
 * Encapsulates application-specific logic as an invokable action.
 */
public final class AppAction implements Function0 {
    public final int kind; // selects which action invoke() runs
    public final Context context;

    /**
     * kind is not checked; values outside 0 to 4 run the same help center action as 4.
     */
    public AppAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke() {
        Object R = Unit.INSTANCE;
        Context p = context;
        switch (kind) {
            case 0: {
                // preferences data store file
                return PreferenceDataStoreFile.preferencesDataStoreFile(p, "com.jalrezo.winemeister.custom.preferences");
            }
            case 1: {
                // open the Google Play page of this app
                JalreZoApp.Companion.getClass();
                // The listing URL is the fixed details path with AbvSettings.appId() appended as
                // the id parameter.
                Uri u = Uri.parse("http://play.google.com/store/apps/details?id=" + AbvSettings.appId());
                p.startActivity(new Intent("android.intent.action.VIEW", u));
                return R;
            }
            case 2: {
                // open the app settings screen for this app
                Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                i.addFlags(268435456);
                // A package: URI built from the context's own package name selects which app the
                // details screen shows.
                i.setData(Uri.fromParts("package", p.getPackageName(), null));
                p.startActivity(i);
                return R;
            }
            case 3: {
                return CrashLogger.forContext(p);
            }
            case 4: {
                // open the external help center and trigger TabFontHelper
                String url = UrlConstants.BASE_URL;
                Uri u = Uri.parse("https://helpdesk.example/hc/en-us");
                p.startActivity(new Intent("android.intent.action.VIEW", u));
                TabFontHelper.registerSubscriber();
                return R;
            }
            default: {
                String url = UrlConstants.BASE_URL;
                Uri u = Uri.parse("https://helpdesk.example/hc/en-us");
                p.startActivity(new Intent("android.intent.action.VIEW", u));
                TabFontHelper.registerSubscriber();
                return R;
            }
        }
    }
}
