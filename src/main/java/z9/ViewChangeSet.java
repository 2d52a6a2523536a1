/*
 * Holds the immutable result of a ViewChangeBuilder: a resume token, a current flag and three
 * collections of document keys. equals compares all five fields, and hashCode folds them together
 * with factor 31.
 */
package z9;

public final class ViewChangeSet {
    public final com.google.protobuf.l_2 resumeToken;
    public final k9.g_2 added;
    public final k9.g_2 modified;
    public final k9.g_2 removed;
    public final boolean current;

    public ViewChangeSet(com.google.protobuf.l_2 resumeToken, boolean current, k9.g_2 added, k9.g_2 modified, k9.g_2 removed) {
        this.resumeToken = resumeToken;
        this.current = current;
        this.added = added;
        this.modified = modified;
        this.removed = removed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ViewChangeSet.class != obj.getClass()) {
            return false;
        }
        ViewChangeSet viewChangeSet = (ViewChangeSet) obj;
        return this.current == viewChangeSet.current && this.resumeToken.equals(viewChangeSet.resumeToken) && this.added.equals(viewChangeSet.added) && this.modified.equals(viewChangeSet.modified) && this.removed.equals(viewChangeSet.removed);
    }

    @Override
    public final int hashCode() {
        // Each collection contributes through its field a. For example, with current true, token
        // hash 1 and hashes 2, 3 and 4 for added, modified and removed, the result is
        // (((1*31+1)*31+2)*31+3)*31+4 = 955331.
        return this.removed.a.hashCode() + ((this.modified.a.hashCode() + ((this.added.a.hashCode() + (((this.resumeToken.hashCode() * 31) + (this.current ? 1 : 0)) * 31)) * 31)) * 31);
    }
}
