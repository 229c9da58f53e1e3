/*
 * Record for one resource: its path, key and length, plus a compressed flag and a timestamp. The
 * three-argument constructor sets compressed to false and the timestamp to 0. Only done can
 * change, and it starts false.
 */
package app.measurement;

public final class ResourceInfo {
    public final String path;
    public final String key;
    public final long length;
    public boolean done;
    public final boolean compressed;
    public final long timestamp;

    public ResourceInfo(String path, String key, long length) {
        this(path, key, length, false, 0L);
    }

    public ResourceInfo(String path, String key, long length, boolean compressed, long timestamp) {
        this.path = path;
        this.key = key;
        this.length = length;
        this.done = false;
        this.compressed = compressed;
        this.timestamp = timestamp;
    }
}
