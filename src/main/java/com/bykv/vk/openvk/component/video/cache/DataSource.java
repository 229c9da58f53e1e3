package com.bykv.vk.openvk.component.video.cache;

import java.io.IOException;

/**
 * Where a player's media source reads a video from: its full length (waiting for it if need be), bytes at a
 * position, and closing.
 */
public interface DataSource {

    long awaitContentLength() throws IOException;

    int readAt(long position, byte[] buffer, int offset, int length) throws IOException;

    void closeFile();
}
