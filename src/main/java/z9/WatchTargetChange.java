/*
 * An immutable change for a collection of target ids, with its kind, resume token and optional
 * cause. The constructor allows a cause only with Removed. It stores as null any cause whose e()
 * returns true, so equals, hashCode and toString then treat that cause as absent.
 */
package z9;

import com.google.protobuf.V_2;

import wb.l0_2;

public final class WatchTargetChange extends WatchChange {
    public final V_2 targetIds;
    public final l0_2 cause;
    public final com.google.protobuf.l_2 resumeToken;
    public final TargetChangeType changeType;

    public WatchTargetChange(TargetChangeType changeType, V_2 targetIds, com.google.protobuf.l_2 resumeToken, l0_2 cause) {
        // The check runs before the cause is normalized, so even a cause that is later dropped
        // must still come with Removed.
        W9.y_2.t(cause == null || changeType == TargetChangeType.Removed, "Got cause for a target change that was not a removal");
        this.changeType = changeType;
        this.targetIds = targetIds;
        this.resumeToken = resumeToken;
        // For example, a Removed change given a cause whose e() is true ends up equal to the same
        // change given no cause at all.
        if (cause == null || cause.e()) {
            cause = null;
        }
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WatchTargetChange.class != obj.getClass()) {
            return false;
        }
        WatchTargetChange watchTargetChange = (WatchTargetChange) obj;
        if (this.changeType != watchTargetChange.changeType) {
            return false;
        }
        V_2 ownTargetIds = this.targetIds;
        V_2 otherTargetIds = watchTargetChange.targetIds;
        if (!ownTargetIds.equals(otherTargetIds) || !this.resumeToken.equals(watchTargetChange.resumeToken)) {
            return false;
        }
        l0_2 otherCause = watchTargetChange.cause;
        l0_2 ownCause = this.cause;
        // Causes are compared only by their field a. Two absent causes are equal, and one present
        // with one absent are not.
        return ownCause != null ? otherCause != null && ownCause.a.equals(otherCause.a) : otherCause == null;
    }

    @Override
    public final int hashCode() {
        // For example, with kind hash 1, target-id hash 2, token hash 3 and no cause, the result
        // is ((1*31+2)*31+3)*31+0 = 31806.
        int hashCode = this.resumeToken.hashCode() + ((this.targetIds.hashCode() + (this.changeType.hashCode() * 31)) * 31);
        l0_2 ownCause = this.cause;
        return (hashCode * 31) + (ownCause != null ? ownCause.a.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The resume token and cause are left out, so two unequal changes can print identically.
        return "WatchTargetChange{changeType=" + this.changeType + ", targetIds=" + this.targetIds + "}";
    }
}
