/*
 * Contract for supplying the intent that navigates up to a parent activity.
 */
package app.compat;

import android.content.Intent;

public interface ParentActivityProvider {
    Intent getSupportParentActivityIntent();
}
