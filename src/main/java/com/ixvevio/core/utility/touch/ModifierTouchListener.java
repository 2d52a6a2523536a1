/*
 * Marker subtype of TouchListener with no extra members.
 */
package com.ixvevio.core.utility.touch;

public interface ModifierTouchListener extends TouchListener {
}
