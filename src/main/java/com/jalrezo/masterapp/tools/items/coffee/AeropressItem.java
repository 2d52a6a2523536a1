/*
 * Serializable coffee navigation item identified only by an int title, with value equality,
 * hashing and a MixedPhasesMethod-labelled string; the two-int constructor rebuilds it from
 * serialized data.
 */
package com.jalrezo.masterapp.tools.items.coffee;

import Bd.f0_2;

import app.coffee.ui.MixedPhasesMethodSerializer;
import app.coffee.ui.MixedPhasesSerializerHolder;

import outline.HashBuilder;

import kotlinx.serialization.Serializable;

@Serializable
public final class AeropressItem extends ToolsCoffeeTypesNavigation {
    public static final MixedPhasesSerializerHolder Companion = new MixedPhasesSerializerHolder();
    public final int title;

    public AeropressItem(int title) {
        super(null);
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        // Identical references short-circuit; otherwise equality needs the same class and title,
        // matching hashCode.
        if (this != other) {
            return (other instanceof AeropressItem) && this.title == ((AeropressItem) other).title;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.title);
    }

    @Override
    public final String toString() {
        return HashBuilder.appendField(new StringBuilder("MixedPhasesMethod(title="), this.title, ")");
    }

    // Deserialization constructor; the title field is required.
    public AeropressItem(int seen, int title) {
        super(seen, null);
        // Bit 0 of seen marks title as present: seen 1 or 3 assigns it, while seen 0 or 2 fails.
        if (1 == (seen & 1)) {
            this.title = title;
            return;
        }
        f0_2.k(MixedPhasesMethodSerializer.INSTANCE.getDescriptor(), seen, 1);
        throw null;
    }
}
