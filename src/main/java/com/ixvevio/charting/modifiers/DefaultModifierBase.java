/*
 * Gives subclasses a protected no-argument constructor that calls the q_2 constructor with two
 * null arguments.
 */
package com.ixvevio.charting.modifiers;

public abstract class DefaultModifierBase extends q_2 {

    protected DefaultModifierBase() {
        super(null, null);
    }
}
