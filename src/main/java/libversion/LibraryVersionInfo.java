/*
 * Builds a space-separated "name/version" description of libraries. The set given to the
 * constructor is formatted once and kept. describeLibraries appends whatever the shared
 * VersionRegistry holds at call time. The registry's set is wrapped while holding that set's own
 * monitor.
 */
package libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final String libraryList;
    public final VersionRegistry registry;

    public LibraryVersionInfo(Set versions, VersionRegistry registry) {
        this.libraryList = joinLibraryVersions(versions);
        this.registry = registry;
    }

    /**
     * Example: core/1.0 and ui/2.1 give "core/1.0 ui/2.1". The order follows the set's iterator,
     * and an empty set gives an empty string.
     */
    public static String joinLibraryVersions(Set versions) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = versions.iterator();

        while (iterator.hasNext()) {
            LibraryVersion version = (LibraryVersion) iterator.next();
            builder.append(version.libraryName);
            builder.append('/');
            builder.append(version.version);
            // The space is added only between entries, so the result never ends with a separator.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    public final String describeLibraries() {
        VersionRegistry registry = this.registry;
        Set registered;
        synchronized (registry.versions) {
            registered = Collections.unmodifiableSet(registry.versions);
        }

        // With nothing registered, the list formatted at construction is returned as is, with no
        // trailing space.
        if (registered.isEmpty()) {
            return this.libraryList;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(this.libraryList);
            builder.append(' ');
            Set current;
            // The registry is read a second time for the appended part. For example, "core/1.0"
            // with a registered ext/3 gives "core/1.0 ext/3".
            synchronized (registry.versions) {
                current = Collections.unmodifiableSet(registry.versions);
            }

            builder.append(joinLibraryVersions(current));
            return builder.toString();
        }
    }
}
