/*
 * A RelativeLayout that holds one mutable ViewSession reference, popupElement, read and replaced
 * through its getter and setter. It declares only the Context constructor.
 */
package app.measure;

import android.content.Context;
import android.widget.RelativeLayout;

import viewsession.ViewSession;

public final class PopupLayout extends RelativeLayout {
    /**
     * Stays null until setPopupElement is called.
     */
    public ViewSession popupElement;

    public final ViewSession getPopupElement() {
        return this.popupElement;
    }

    public final void setPopupElement(ViewSession viewSession) {
        this.popupElement = viewSession;
    }

    public PopupLayout(Context context) {
        super(context);
    }
}
