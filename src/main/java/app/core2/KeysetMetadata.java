/*
 * Plain mutable holder. The constructor sets version to 0, entries to an empty HashMap, typeUrl to
 * empty and expiryTime to -1.
 */
package app.core2;

import java.util.HashMap;

public final class KeysetMetadata {

    public KeysetMetadata() {
        this.version = 0;
        this.entries = new HashMap();
        this.typeUrl = "";
        this.expiryTime = -1L;
    }
    public HashMap entries;
    public long expiryTime;
    public int version;
    public String typeUrl;
}
