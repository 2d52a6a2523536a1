/*
 * Click callback that starts the captured intent from the captured context and calls
 * TabFontHelper.registerSubscriber. Variants 0 and 1 register first and then start the activity;
 * any other variant starts the activity first and registers afterwards.
 */
package app.project.viewmodel;

import android.content.Context;
import android.content.Intent;

import app.text.TabFontHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartActivityAction implements Function0 {
    public final Context $context;
    public final Intent $intent;
    public final int variant;

    public StartActivityAction(Context context, Intent intent, int variant) {
        this.variant = variant;
        this.$context = context;
        this.$intent = intent;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                TabFontHelper.registerSubscriber();
                // If startActivity throws, for example ActivityNotFoundException, variants 0 and 1
                // have already registered, while the default branch never reaches its
                // registration.
                this.$context.startActivity(this.$intent);
                return unit;
            case 1:
                TabFontHelper.registerSubscriber();
                this.$context.startActivity(this.$intent);
                return unit;
            default:
                this.$context.startActivity(this.$intent);
                TabFontHelper.registerSubscriber();
                return unit;
        }
    }
}
