/*
 * Marker for touch targets, adding nothing to ValueListener.
 */
package com.ixvevio.core.utility.touch;

import lifecycle.ValueListener;

public interface TouchTarget extends ValueListener {
}
