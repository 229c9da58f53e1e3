// Stand-in for Glide's ImageHeaderParser: reads an image's type and EXIF orientation from the head of its stream.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

import pools.BytePool;

public interface ImageHeaderParser {
    ImageType getType(InputStream is) throws IOException;

    /** The EXIF orientation, or -1 when the stream holds none. */
    int getOrientation(InputStream is, BytePool pool) throws IOException;

    enum ImageType {
        UNKNOWN
    }
}
