/*
 * Immutable pair of a library name and a version, with value equality. The constructor rejects a
 * null version with NullPointerException. Callers must also pass a non-null name, because equals
 * and hashCode call methods on it.
 */
package libversion;

import util.HashBuilder;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) other;
            return this.libraryName.equals(that.libraryName) && this.version.equals(that.version);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Only the two fields compared by equals feed the hash, so equal objects always produce
        // equal hashes.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return HashBuilder.finish(builder, this.version, "}");
    }
}
