/*
 * A value object for one watch change about a single document. It holds a list of target ids, a
 * second target-id collection, the document key and a new document that may be null. equals,
 * hashCode and toString cover all four fields. Each of them tolerates a null document, so two
 * changes that both lack a document can still be equal.
 */
package z9;

import com.google.protobuf.V_2;

import java.util.List;

public final class DocumentChange extends WatchChange {
    public final V_2 removedTargetIds;
    public final com.google.firebase.firestore.model.k_2 newDocument;
    public final List updatedTargetIds;
    public final com.google.firebase.firestore.model.h key;

    public DocumentChange(List updatedTargetIds, V_2 removedTargetIds, com.google.firebase.firestore.model.h key, com.google.firebase.firestore.model.k_2 newDocument) {
        this.updatedTargetIds = updatedTargetIds;
        this.removedTargetIds = removedTargetIds;
        this.key = key;
        this.newDocument = newDocument;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes rather than using instanceof keeps equality symmetric and limits
        // it to DocumentChange instances.
        if (obj == null || DocumentChange.class != obj.getClass()) {
            return false;
        }
        DocumentChange documentChange = (DocumentChange) obj;
        if (!this.updatedTargetIds.equals(documentChange.updatedTargetIds)) {
            return false;
        }
        V_2 targetIds = this.removedTargetIds;
        V_2 otherTargetIds = documentChange.removedTargetIds;
        if (!targetIds.equals(otherTargetIds) || !this.key.equals(documentChange.key)) {
            return false;
        }
        com.google.firebase.firestore.model.k_2 document = documentChange.newDocument;
        com.google.firebase.firestore.model.k_2 document2 = this.newDocument;
        // A null document equals only another null document, and a non-null one delegates to its
        // own equals.
        return document2 != null ? document2.equals(document) : document == null;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in a fixed order with factor 31. For example, with list hash 1,
        // second-collection hash 2, key-part hash 3 and no document, the result is
        // ((1*31+2)*31+3)*31+0 = 31806.
        int hashCode = (this.key.a.hashCode() + ((this.removedTargetIds.hashCode() + (this.updatedTargetIds.hashCode() * 31)) * 31)) * 31;
        com.google.firebase.firestore.model.k_2 document = this.newDocument;
        return hashCode + (document != null ? document.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Every field appears in the output, and a missing document prints as null.
        return "DocumentChange{updatedTargetIds=" + this.updatedTargetIds + ", removedTargetIds=" + this.removedTargetIds + ", key=" + this.key + ", newDocument=" + this.newDocument + "}";
    }
}
