/*
 * Value object pairing a library name with a version string. It rejects nulls at construction and
 * bases equality and hashing on both fields, so equal pairs collapse to one entry in hash-based
 * sets.
 */
package library.version;


/**
 * The immutable pair of the library name and the library version.
 */
public final class LibraryVersion extends LibraryVersionInfo {


    /** The library name. */
    public final String libraryName;

    /** The library version. */
    public final String version;

    public LibraryVersion(String name, String version) {
        // Both checks run before either field is used, so equals, hashCode and toString can
        // dereference the fields without null guards.
        if (name == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = name;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Compares with any LibraryVersionInfo through its getters, so another implementation
            // with the same name and version counts as equal.
            if (o instanceof LibraryVersionInfo) {
                LibraryVersionInfo that = (LibraryVersionInfo) o;
                return this.libraryName.equals(that.getLibraryName()) && this.version.equals(that.getVersion());
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Computes ((1 * 1000003) ^ nameHash) * 1000003 ^ versionHash, with int overflow wrapping;
        // it agrees with equals because both use the same two fields.
        int h = 1;
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName)
                .append(", version=").append(this.version).append("").toString();
    }

}
