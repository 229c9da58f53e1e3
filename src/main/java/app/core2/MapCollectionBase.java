package app.core2;

/** The base of a view over a multimap: it keeps the multimap that the view reads. */
public abstract class MapCollectionBase {
    public final ConcreteMultimap multimap;

    public MapCollectionBase(ConcreteMultimap multimap) {
        this.multimap = multimap;
    }
}
