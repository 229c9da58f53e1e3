package app.core2;

import java.util.Map;

public abstract class Multimap {
    /** Each key with the collection of its values. */
    public abstract Map asMap();
}
