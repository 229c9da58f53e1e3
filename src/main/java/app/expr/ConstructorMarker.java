package app.expr;

/** Marks the builder constructors that other classes of the runtime call. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
