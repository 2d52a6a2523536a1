/*
 * Reusable change record that ObservableArrayList fills before notifying observers and resets
 * afterwards. The action codes 1 to 4 print as Add, Remove, Replace and Reset, the code is 0 after
 * clear, and each index is -1 when unused.
 */
package app.observable;

import app.animation.visible.AppSettingsHolder;
import app.events.ChangeArgs;
import app.text.MessageFormatter;

import java.util.ArrayList;

public final class CollectionChangedArgs implements ChangeArgs {
    /**
     * Any code outside 1 to 4, including the 0 left by clear, prints as null in toString.
     */
    public int action;
    public final ArrayList<Object> oldItems = new ArrayList<>();
    public final ArrayList<Object> newItems = new ArrayList<>();
    /**
     * A value of -1 marks an index as not used by the current change.
     */
    public int oldIndex = -1;
    public int newIndex = -1;

    @Override
    public void clear() {
        this.oldItems.clear();
        this.newItems.clear();
        this.action = 0;
        this.newIndex = -1;
        this.oldIndex = -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CollectionChangedArgs.class != obj.getClass()) {
            return false;
        }
        CollectionChangedArgs collectionChangedArgs = (CollectionChangedArgs) obj;
        if (this.oldIndex != collectionChangedArgs.oldIndex || this.newIndex != collectionChangedArgs.newIndex || !this.oldItems.equals(collectionChangedArgs.oldItems) || !this.newItems.equals(collectionChangedArgs.newItems)) {
            return false;
        }
        return this.action == collectionChangedArgs.action;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme, using
        // MessageFormatter.actionIndex of action rather than the raw code.
        return (((((((this.oldItems.hashCode() * 31) + this.newItems.hashCode()) * 31) + MessageFormatter.actionIndex(this.action)) * 31) + this.oldIndex) * 31) + this.newIndex;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CollectionChangedEventArgs{");
        sb.append("oldItems=");
        sb.append(this.oldItems);
        sb.append(", newItems=");
        sb.append(this.newItems);
        sb.append(", action=");
        int i = this.action;
        sb.append(i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "Reset" : "Replace" : "Remove" : "Add");
        sb.append(", oldIndex=");
        sb.append(this.oldIndex);
        sb.append(", newIndex=");
        // The newIndex and the closing brace are handed to AppSettingsHolder.appendNewIndex, and
        // its result is returned.
        return AppSettingsHolder.appendNewIndex(sb, this.newIndex, '}');
    }
}
