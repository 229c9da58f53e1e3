package app.core2;

import app.base.ClientIdentity;

/** One record of the StorageRepository: the client identity it was stored for. */
public final class StoredRecord {
    public final ClientIdentity identity;

    public StoredRecord(ClientIdentity identity) {
        this.identity = identity;
    }
}
