/*
 * String-keyed store of Value members, with put, presence check and lookup.
 */
package app.expr;

public interface ObjectStore {

    void put(String key, Value value);

    boolean contains(String key);

    Value getMember(String key);
}
