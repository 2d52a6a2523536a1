/*
 * Function0 with two behaviours chosen by kind. Kind 0 opens the select-your-type help URL through
 * an ACTION_VIEW intent. Any other kind returns the fragment's arguments Bundle, and throws
 * IllegalStateException when the fragment has none.
 */
package app.loading;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.marketing.MarketingLinks;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BatchDetailLinkAction implements Function0 {
    public final int kind;
    public final BatchDetailFragment fragment;

    public BatchDetailLinkAction(BatchDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BatchDetailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                int i = BatchDetailFragment.DEFAULT_VALUE;
                // Has no effect beyond throwing NullPointerException if the fragment reference is
                // null.
                fragment.getClass();
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MarketingLinks.selectYourTypeHelpUrl)));
                return Unit.INSTANCE;
            }
            default: {
                Bundle arguments = fragment.getArguments();
                // Missing arguments are reported as an error rather than returned as null, so a
                // caller of this branch always receives a Bundle.
                if (arguments == null) {
                    throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                }
                return arguments;
            }
        }
    }
}
