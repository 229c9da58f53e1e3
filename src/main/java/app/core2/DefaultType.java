package app.core2;

/** The type a TypeHolder names when its caller gives none of its own. */
public final class DefaultType {
    private DefaultType() {
    }
}
