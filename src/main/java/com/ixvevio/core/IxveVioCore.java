/*
 * Non-instantiable holder class; its private constructor blocks the creation of instances.
 */
package com.ixvevio.core;

public final class IxveVioCore {

    private IxveVioCore() {
    }
}
