package app.core2;

import java.util.Collections;
import java.util.Set;

/** The set HttpFetcher takes before it connects; it names no entries. */
public final class SetSource {
    public static final Set defaults = Collections.emptySet();
}
