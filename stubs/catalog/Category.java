// Stand-in for the crash reporter's development-platform record (catalog.Category) that the app-data record holds:
// a platform name and version, compared by value.
package catalog;

import java.util.Objects;

public final class Category {
    public final String name;
    public final String version;

    public Category(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Category && Objects.equals(name, ((Category) obj).name)
                && Objects.equals(version, ((Category) obj).version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }

    @Override
    public String toString() {
        return name + " " + version;
    }
}
