/*
 * Routes a view click to one of five RecipesFragment static handlers, passing along the fragment,
 * the popup window and the clicked view.
 */
package com.jalrezo.masterapp.recipes;

import android.view.View;
import android.widget.PopupWindow;

public final class RecipesPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final PopupWindow popupWindow;
    public final RecipesFragment fragment;

    public RecipesPopupClickListener(RecipesFragment fragment, PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 choose create, styles, alphabetical sort and created-date sort; any other
        // value, including 4 or a negative one, goes to the updated-date sort.
        switch (kind) {
            case 0:
                RecipesFragment.handleCreateClick(fragment, popupWindow, view);
                // Each case returns, so no case falls through into the next handler.
                return;
            case 1:
                RecipesFragment.handleStylesClick(fragment, popupWindow, view);
                return;
            case 2:
                RecipesFragment.handleSortByAlphabeticalClick(fragment, popupWindow, view);
                return;
            case 3:
                RecipesFragment.handleSortByCreatedClick(fragment, popupWindow, view);
                return;
            default:
                RecipesFragment.handleSortByUpdatedClick(fragment, popupWindow, view);
        }
    }
}
