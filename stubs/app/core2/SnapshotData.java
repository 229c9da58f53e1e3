// Stands in for the ad signal program that a remote ad service downloads (its metadata and its two files), which the
// first commit doesn't hold. No service sends one here: it only carries what it is made with to SnapshotStore, and
// parseFrom reads none from bytes (it throws InvalidProtocolException, which SignalService logs).
package app.core2;

public final class SnapshotData {
    public final Meta meta;
    public final Part primary;
    public final Part secondary;

    public SnapshotData(Meta meta, Part primary, Part secondary) {
        this.meta = meta;
        this.primary = primary;
        this.secondary = secondary;
    }

    /** The program's wire format is the remote service's, which the first commit doesn't hold: no bytes parse. */
    public static SnapshotData parseFrom(BinaryValue data, ExtensionRegistry registry) throws InvalidProtocolException {
        throw new InvalidProtocolException("no signal program format");
    }

    public Meta getMeta() {
        return meta;
    }

    public Part getPrimary() {
        return primary;
    }

    public Part getSecondary() {
        return secondary;
    }

    /** The program's key (its folder's name), name and times. */
    public static final class Meta {
        public final String key;
        public final String name;
        public final long createdTime;
        public final long modifiedTime;
        public final long expiryTime;

        public Meta(String key, String name, long createdTime, long modifiedTime, long expiryTime) {
            this.key = key;
            this.name = name;
            this.createdTime = createdTime;
            this.modifiedTime = modifiedTime;
            this.expiryTime = expiryTime;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public long getModifiedTime() {
            return modifiedTime;
        }

        public long getExpiryTime() {
            return expiryTime;
        }
    }

    /** One of the program's files, as bytes. */
    public static final class Part {
        public final byte[] bytes;

        public Part(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] getBytes() {
            return bytes;
        }
    }
}
