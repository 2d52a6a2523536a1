/*
 * For kind 0 the touch result comes from RecipesFragment.onTouchConsume; any other kind returns
 * true, consuming every touch.
 */
package com.jalrezo.masterapp.recipes;

import android.view.MotionEvent;
import android.view.View;

public final class RecipesTouchListener implements View.OnTouchListener {
    public final int kind;

    public RecipesTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                return RecipesFragment.onTouchConsume(view, motionEvent);
            default:
                return true;
        }
    }
}
