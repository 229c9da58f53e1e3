package app.core2;

import java.io.IOException;
import java.security.MessageDigest;

/** A span of bytes (of a signed file) that can be fed, chunk by chunk, into message digests. */
public interface DigestSource {
    long size();

    void updateDigests(MessageDigest[] digests, long offset, int size) throws IOException;
}
