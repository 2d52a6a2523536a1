/*
 * Navigation directions that carry only an action id and an argument bundle built from no pairs.
 */
package app.ui.navigation;

import android.os.Bundle;

import java.util.Arrays;

import kotlin.Pair;

import app.animation.visible.AppSettingsHolder;
import app.util.NavControllerFinder;

public final class ActionOnlyNavDirections implements NavDirections {
    public final int actionId;
    public final Bundle arguments;

    public ActionOnlyNavDirections(int actionId) {
        this.actionId = actionId;
        Pair[] pairArr = new Pair[0];
        // The bundle is built once here and returned by getArguments, so every caller gets the
        // same Bundle object.
        this.arguments = NavControllerFinder.bundleOf((Pair[]) Arrays.copyOf(pairArr, 0));
    }

    public final int getActionId() {
        return this.actionId;
    }

    public final Bundle getArguments() {
        return this.arguments;
    }

    /**
     * Equality and hashing use only actionId, so two instances with the same id are
     * interchangeable; for example, id 5 hashes to 36.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !ActionOnlyNavDirections.class.equals(other.getClass())) {
            return false;
        }
        ActionOnlyNavDirections actionOnlyNavDirections = (ActionOnlyNavDirections) other;
        return this.actionId == actionOnlyNavDirections.actionId;
    }

    public final int hashCode() {
        return 31 + this.actionId;
    }

    public final String toString() {
        return AppSettingsHolder.appendAndClose(new StringBuilder("ActionOnlyNavDirections(actionId="), this.actionId, ')');
    }
}
