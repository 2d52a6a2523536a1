/*
 * Groups invalidation, update suspension and service lookup for elements whose collection
 * properties the helpers manage.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import services.ServiceHost;
import core.InvalidatableElement;
import core.SuspendableElement;

public interface PropertyHolder extends InvalidatableElement, SuspendableElement, ServiceHost {
}
