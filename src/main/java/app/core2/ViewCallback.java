package app.core2;

/** The callback a view renderer is handed with its request; the renderer only requires that it is there. */
public interface ViewCallback {
}
