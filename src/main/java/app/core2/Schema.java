package app.core2;

import java.io.IOException;

/** Reads, merges, writes and freezes the fields of one message class, as its message info lays them out. */
public interface Schema {
    void merge(Object message, Object other);

    void parseFrom(Object message, byte[] data, int offset, int limit, Object state) throws IOException;

    void mergeFrom(Object message, Object reader, Object extensionRegistry) throws IOException;

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    byte[] toBytes(Object message);
}
