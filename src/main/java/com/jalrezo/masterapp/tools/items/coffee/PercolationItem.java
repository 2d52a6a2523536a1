/*
 * Serializable navigation item for percolation brewing carrying a single int title, which alone
 * drives equals, hashCode and the PercolationBrewingMethod string; the two-int constructor
 * rebuilds it from serialized data.
 */
package com.jalrezo.masterapp.tools.items.coffee;

import Bd.f0_2;

import app.coffee.ui.PercolationBrewingMethodSerializer;
import app.coffee.ui.PercolationSerializerHolder;

import outline.HashBuilder;

import kotlinx.serialization.Serializable;

@Serializable
public final class PercolationItem extends ToolsCoffeeTypesNavigation {
    public static final PercolationSerializerHolder Companion = new PercolationSerializerHolder();
    public final int title;

    public PercolationItem(int title) {
        super(null);
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof PercolationItem) && this.title == ((PercolationItem) other).title;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.title);
    }

    @Override
    public final String toString() {
        return HashBuilder.appendField(new StringBuilder("PercolationBrewingMethod(title="), this.title, ")");
    }

    // Deserialization constructor; the title field is required.
    public PercolationItem(int seen, int title) {
        super(seen, null);
        // seen & 1 tests the title bit: seen 1 passes, while seen 2 gives 0 and falls through.
        if (1 == (seen & 1)) {
            this.title = title;
            return;
        }
        // The descriptor, seen and the required mask 1 go to f0_2.k; throw null keeps the
        // constructor from finishing with title unassigned.
        f0_2.k(PercolationBrewingMethodSerializer.INSTANCE.getDescriptor(), seen, 1);
        throw null;
    }
}
