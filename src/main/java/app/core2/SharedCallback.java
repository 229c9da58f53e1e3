package app.core2;

/** A shared callback instance told apart by its kind. */
public final class SharedCallback {
    public final int kind;

    public SharedCallback(int kind) {
        this.kind = kind;
    }
}
