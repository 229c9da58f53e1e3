/*
 * Reads an image type from a held file descriptor. Each readType call opens a new FileInputStream
 * over it, wraps that in a ReusableInputStream using the pool and asks the given parser for the
 * type. It then closes the stream and calls descriptor.get() again, on both the normal and the
 * failing path.
 */
package com.bumptech.glide.load;

import descriptors.DescriptorHolder;
import pools.BytePool;
import streams.ReusableInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class ImageTypeFdReader
    implements ImageParserUtils.TypeReader
{

    public final DescriptorHolder descriptor;
    public final BytePool pool;

    public final ImageHeaderParser.ImageType readType(ImageHeaderParser parser)
        throws IOException
    {
        ReusableInputStream is = null;
        ImageHeaderParser.ImageType type;
        try
        {
            is = new ReusableInputStream(new FileInputStream(descriptor.get().getFileDescriptor()), pool);
            type = parser.getType(is);
        }
        catch (Throwable throwable)
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException ioexception) { }
            }
            descriptor.get();
            // The parser's exception is rethrown only after the stream is closed, with any close
            // error ignored.
            throw throwable;
        }
        try
        {
            is.close();
        }
        catch (IOException ioexception) { }
        descriptor.get();
        return type;
    }

    public ImageTypeFdReader(DescriptorHolder descriptorholder, BytePool bytepool)
    {
        descriptor = descriptorholder;
        pool = bytepool;
    }
}
