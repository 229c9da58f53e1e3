/*
 * Collects key entries, annotations and an optional primary id, then checks them and produces one
 * KeySnapshot.
 */
package app.core2;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;

import stringtable.MessageBuilder;

/** Builds a keyset's monitoring info (RollingHashUtil); the primary id, when set, must be one of the entries' ids. */
public final class MonitoringInfoBuilder {
    public ArrayList entries = new ArrayList();
    public EntryList annotations;
    public Integer primaryId;

    public final KeySnapshot build() throws GeneralSecurityException {
        // Entries become null after a build, so a second build throws IllegalStateException.
        if (entries == null) {
            throw new IllegalStateException(MessageBuilder.decode("", ""));
        }
        // With no primary id the check is skipped; otherwise the id must match some entry's keyId.
        if (primaryId != null) {
            boolean found = false;
            for (Object entry : entries) {
                if (((KeyInfoEntry) entry).keyId == primaryId) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                throw new GeneralSecurityException(MessageBuilder.decode("", ""));
            }
        }
        KeySnapshot snapshot = new KeySnapshot(annotations, Collections.unmodifiableList(entries), primaryId);
        // The snapshot holds an unmodifiable view of this list, so dropping the list here stops
        // later changes through the builder.
        entries = null;
        return snapshot;
    }
}
