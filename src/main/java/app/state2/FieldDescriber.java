/*
 * Accumulates name=value strings in insertion order. For example, add(3, "x") then add(null, "y")
 * stores x=3 and y=null. An instance from the no-argument constructor prints these as [x=3,
 * y=null]; an instance from the other constructor still collects entries but prints the default
 * object text.
 */
package app.state2;

import java.util.ArrayList;

import app.loading.ActionDispatcher;

public final class FieldDescriber implements ReadInfoContinuation {

    // 1 prints the collected fields in toString; 0 keeps the default toString.
    public final int variant;

    public final ArrayList entries;

    public FieldDescriber(ActionDispatcher dispatcher) {
        this.variant = 0;
        this.entries = new ArrayList<>();
    }

    public void add(Object value, String name) {
        this.entries.add(name + "=" + value);
    }

    public String toString() {
        int variant = this.variant;
        ArrayList arrayList = this.entries;
        switch (variant) {
            case 1:
                return arrayList.toString();
            default:
                return super.toString();
        }
    }

    public FieldDescriber() {
        this.variant = 1;
        this.entries = new ArrayList<>();
    }
}
