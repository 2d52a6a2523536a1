/*
 * Bridges collection-change callbacks to items that implement Attachable. The Object-typed hooks
 * cast each item and pass it to the Attachable overloads, which call the item's own attachTo or
 * detach. Subclasses override the Attachable overloads to change what attaching means.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import services.ServiceRegistry;
import core.Attachable;

public class ElementPropertyHelper extends ObservableCollectionPropertyHelper {

    public ElementPropertyHelper(final PropertyHolder propertyHolder, final int propertyId) {
        super(propertyHolder, propertyId);
    }

    @Override
    public void attachTo(final Object element, final ServiceRegistry services) {
        // An item that is not Attachable throws ClassCastException here.
        final Attachable attachableElement = (Attachable)element;
        attachTo(attachableElement, services);
    }

    @Override
    public void detach(final Object element) {
        final Attachable detachableElement = (Attachable)element;
        detach(detachableElement);
    }

    public void attachTo(final Attachable element, final ServiceRegistry services) {
        element.attachTo(services);
    }

    public void detach(final Attachable element) {
        element.detach();
    }
}
