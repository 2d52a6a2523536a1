/*
 * Holds a set of library versions, shared through the static instance field; readers lock on the
 * set itself.
 */
package libversion;

import java.util.HashSet;

public final class VersionRegistry {
    /**
     * volatile, so a registry assigned by one thread is visible to threads that later read
     * instance.
     */
    public static volatile VersionRegistry instance;
    public final HashSet versions;

    public VersionRegistry(int kind) {
        switch (kind) {
            case 1: {
                HashSet set = new HashSet<>();
                versions = set;
                return;
            }
            default:
                versions = new HashSet<>();
                return;
        }
    }
}
