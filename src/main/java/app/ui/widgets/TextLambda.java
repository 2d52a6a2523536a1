/*
 * Replays one of four composables that take text, a LayoutNodeHandle modifier, a composer and
 * flags. Kinds 0 to 2 call TextComponents variants, and any other kind calls
 * FeedListItem.ListItemContent. The changed argument is ignored. The stored changedFlags, with bit
 * 1 set, pass through w0_2.updateChangedFlags.
 */
package app.ui.widgets;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.w0_2;

import lang.Unit;

import ui.LayoutNodeHandle;

import app.feed2.FeedListItem;

import functions.Function2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final String text;
    public final LayoutNodeHandle modifier;
    public final int changedFlags;

    /**
     * Arguments arrive as text, modifier, flags, kind. kind is only read at invoke time to pick
     * the branch.
     */
    public TextLambda(String text, LayoutNodeHandle modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kindValue = this.kind;
        l_2 composer = (l_2) composerObject;
        ((Number) changedObject).intValue();
        switch (kindValue) {
            case 0:
                int headerFlags = this.changedFlags;
                TextComponents.headerTextWithModifier(this.text, this.modifier, (l_2) composer, w0_2.updateChangedFlags(headerFlags | 1));
                return Unit.INSTANCE;
            case 1:
                int callbackFlags = this.changedFlags;
                // Only text, modifier, composer and flags are passed here; no separate callback is
                // supplied to headerTextWithCallback.
                TextComponents.headerTextWithCallback(this.text, this.modifier, composer, w0_2.updateChangedFlags(callbackFlags | 1));
                return Unit.INSTANCE;
            case 2:
                int fourthFlags = this.changedFlags;
                TextComponents.fourthTextWithModifier(this.text, this.modifier,(l_2) composer, w0_2.updateChangedFlags(fourthFlags | 1));
                return Unit.INSTANCE;
            // Every kind other than 0 to 2, including negative values, reaches FeedListItem. For
            // example, kind 3 draws a feed list item.
            default:
                int feedFlags = this.changedFlags;
                FeedListItem.ListItemContent(this.text, this.modifier, (l_2) composer, w0_2.updateChangedFlags(feedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
