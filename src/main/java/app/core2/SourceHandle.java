package app.core2;

/** A handle on a request source, handed in by the component and passed on as it is. */
public interface SourceHandle {
}
