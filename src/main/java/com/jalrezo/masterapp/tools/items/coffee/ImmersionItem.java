/*
 * Serializable navigation item for immersion brewing, identified by an int title; equality,
 * hashing and the ImmersionBrewingMethod string depend on title alone, and the two-int constructor
 * restores it from serialized data.
 */
package com.jalrezo.masterapp.tools.items.coffee;

import Bd.f0_2;

import app.coffee.ui.ImmersionBrewingMethodSerializer;
import app.coffee.ui.ToolsNavigationSerializerHolder;

import outline.HashBuilder;

import kotlinx.serialization.Serializable;

@Serializable
public final class ImmersionItem extends ToolsCoffeeTypesNavigation {
    public static final ToolsNavigationSerializerHolder Companion = new ToolsNavigationSerializerHolder();
    public final int title;

    public ImmersionItem(int title) {
        super(null);
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; any other object must be an ImmersionItem with an
        // equal title.
        if (this != other) {
            return (other instanceof ImmersionItem) && this.title == ((ImmersionItem) other).title;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.title);
    }

    @Override
    public final String toString() {
        return HashBuilder.appendField(new StringBuilder("ImmersionBrewingMethod(title="), this.title, ")");
    }

    // Deserialization constructor; the title field is required.
    public ImmersionItem(int seen, int title) {
        super(seen, null);
        // Only bit 0 of seen is checked: seen 5 (binary 101) sets title, while seen 4 goes to the
        // failure path.
        if (1 == (seen & 1)) {
            this.title = title;
            return;
        }
        f0_2.k(ImmersionBrewingMethodSerializer.INSTANCE.getDescriptor(), seen, 1);
        throw null;
    }
}
