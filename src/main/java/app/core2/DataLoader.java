package app.core2;

public class DataLoader {
    /** The renderers source the player settings start with. */
    public final AdListener source;

    public DataLoader(AdListener source) {
        this.source = source;
    }
}
