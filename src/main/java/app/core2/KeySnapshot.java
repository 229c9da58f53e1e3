package app.core2;

import java.util.List;

/** A keyset's monitoring info: its annotations, its keys (status, id, parameters) and its primary key's id. */
public class KeySnapshot {
    public final EntryList annotations;
    public final List<KeyInfoEntry> entries;
    public final Integer primaryId;

    public KeySnapshot(EntryList annotations, List<KeyInfoEntry> entries, Integer primaryId) {
        this.annotations = annotations;
        this.entries = entries;
        this.primaryId = primaryId;
    }
}
