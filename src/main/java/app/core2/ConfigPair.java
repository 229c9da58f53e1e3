/*
 * Immutable holder that names a pair of TaskType values; note the constructor takes the name
 * before the two values.
 */
package app.core2;

public final class ConfigPair {
    public final TaskType first;
    public final TaskType second;
    public final String name;

    public ConfigPair(String str, TaskType first, TaskType second) {
        this.name = str;
        this.first = first;
        this.second = second;
    }
}
