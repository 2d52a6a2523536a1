/*
 * An immutable watch change carrying a target id and an existence filter. toString prints both,
 * and equality stays Object's identity comparison because neither this class nor WatchChange
 * overrides it.
 */
package z9;

public final class ExistenceFilterWatchChange extends WatchChange {
    public final Dd.o_2 existenceFilter;
    public final int targetId;

    public ExistenceFilterWatchChange(int targetId, Dd.o_2 existenceFilter) {
        this.targetId = targetId;
        this.existenceFilter = existenceFilter;
    }

    @Override
    public final String toString() {
        return "ExistenceFilterWatchChange{targetId=" + this.targetId + ", existenceFilter=" + this.existenceFilter + "}";
    }
}
