/*
 * Holds the state shared by chart modifiers: an enabled flag, a handled-events flag, an events
 * group tag and a ServiceContainer in which the modifier registers itself as IModifier. Most
 * listener callbacks are empty, so subclasses override only the ones they use. Attachment state is
 * read from the container rather than kept in a separate field.
 */
package com.ixvevio.charting.modifiers;

import app.observable.CollectionChangedArgs;
import service.ServiceContainer;
import service.ServiceProvider;
import theme.ThemeProvider;

import android.view.MotionEvent;

public abstract class BaseModifier extends com.ixvevio.core.utility.touch.i_2 implements IModifier {

    private boolean receiveHandledEvents;
    private String eventsGroupTag;
    protected final ServiceContainer services;

    private boolean isEnabled;

    public BaseModifier() {
        eventsGroupTag = TAG;
        services = new ServiceContainer(23);
        isEnabled = true;

        // Registered during construction so the container can return this instance under
        // IModifier; SurfaceModifierBase adds an IMasterModifier entry the same way.
        this.services.putService(IModifier.class, this);
    }

    // A count of -1 accepts any number of pointers
    public static boolean checkPointerCounter(final MotionEvent event, final int requiredTouchPointsCount) {
        // For example, a required count of 2 accepts a two-finger event and rejects a one-finger
        // event.
        return requiredTouchPointsCount == -1
                || event.getPointerCount() == requiredTouchPointsCount;
    }

    @Override
    public void applyThemeProvider(ThemeProvider context) { }

    public String getEventsGroupTag() {
        return this.eventsGroupTag;
    }

    @Override
    public final boolean getIsEnabled() {
        return isEnabled;
    }

    @Override
    public final boolean getReceiveHandledEvents() {
        return receiveHandledEvents;
    }

    @Override
    public final ServiceProvider getServices() {
        return this.services;
    }

    @Override
    public final boolean isAttached() {
        return this.services.attached;
    }

    @Override
    public void onGenericMotion(com.ixvevio.core.utility.touch.e_2 touch) { }

    public void onIsEnabledChanged(boolean newValue) { }

    @Override
    public void onRenderableSeriesCollectionChanged(CollectionChangedArgs changedArgs) { }

    @Override
    public void onRenderableSeriesDrasticallyChanged() { }

    @Override
    public void onSelectedSeriesCollectionChanged(CollectionChangedArgs changedArgs) { }

    public void setEventsGroupTag(String groupTag) {
        this.eventsGroupTag = groupTag;
    }

    public final void setIsEnabled(boolean isEnabled) {
        // Setting the same value returns early, so onIsEnabledChanged fires only on a real change,
        // such as true to false, and never on a repeated false.
        if (this.isEnabled == isEnabled) {
            return;
        }
        this.isEnabled = isEnabled;
        onIsEnabledChanged(isEnabled);
    }

    public final void setReceiveHandledEvents(boolean receiveHandledEvents) {
        this.receiveHandledEvents = receiveHandledEvents;
    }
}
