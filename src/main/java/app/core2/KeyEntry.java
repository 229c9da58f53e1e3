package app.core2;

import app.keys.CoroutineDelay;

/** One key to be made by a keyset builder: its parameters, status, id strategy and whether it is the primary. */
public class KeyEntry {
    public final Checks holder;
    // A new key is enabled: RAW is the status that KeysetHandle stores as enabled.
    public OutputPrefixType prefix = OutputPrefixType.RAW;
    public CoroutineDelay status;
    public boolean isPrimary;
    public KeyEntryList list;

    public KeyEntry(KeyTemplateParameters parameters) {
        this.holder = parameters;
    }
}
