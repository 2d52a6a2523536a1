/*
 * Empty marker interface with no members.
 */
package com.ixvevio.core.utility.touch;

public interface Touchable {
}
