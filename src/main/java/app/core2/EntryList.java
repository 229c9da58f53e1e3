/*
 * Holds one mutable, untyped ArrayList of entries, created empty with each instance.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

public class EntryList {
    public final List entries = new ArrayList();
}
