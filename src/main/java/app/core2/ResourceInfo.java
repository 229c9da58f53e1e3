package app.core2;

/** Something that can be put back to its first state. */
public interface ResourceInfo {
    void reset();
}
