package app.core2;

import java.util.ArrayList;

/** The entries of a keyset being built, in order. */
public class KeyEntryList {
    public final ArrayList entries = new ArrayList();

    /** Unmarks the primary: no entry is primary until one is made so again. */
    public final void clear() {
        for (KeyEntry entry : (ArrayList<KeyEntry>) this.entries) {
            entry.isPrimary = false;
        }
    }
}
