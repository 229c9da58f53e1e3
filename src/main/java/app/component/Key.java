package app.component;

/** A library's name and version, as a component of the set of versions. */
public abstract class Key {
    public abstract String getName();

    public abstract String getValue();
}
