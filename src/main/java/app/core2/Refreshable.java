package app.core2;

/** Something that redraws or reloads itself when asked. */
public interface Refreshable {
    void refresh();
}
