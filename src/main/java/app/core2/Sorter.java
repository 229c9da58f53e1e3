package app.core2;

/** Something that holds resources until it is released. */
public interface Sorter {
    void release();
}
