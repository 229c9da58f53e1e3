/*
 * Counterpart of ImageTypeFdReader for orientation: readOrientation opens a new stream over the
 * descriptor's file descriptor for every call, lets the parser read it, and closes it whether the
 * parser returns or throws.
 */
package com.bumptech.glide.load;

import descriptors.DescriptorHolder;
import pools.BytePool;
import streams.ReusableInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class IntFdReader
    implements ImageParserUtils.IntReader
{

    public final DescriptorHolder descriptor;
    public final BytePool pool;

    public IntFdReader(DescriptorHolder descriptorholder, BytePool bytepool)
    {
        descriptor = descriptorholder;
        pool = bytepool;
    }

    public final int readOrientation(ImageHeaderParser parser)
        throws IOException
    {
        ReusableInputStream is = null;
        int i;
        try
        {
            is = new ReusableInputStream(new FileInputStream(descriptor.get().getFileDescriptor()), pool);
            // The pool goes both to the stream wrapper and to the parser.
            i = parser.getOrientation(is, pool);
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
            throw throwable;
        }
        // A failing close is ignored so an orientation already read is still returned.
        try
        {
            is.close();
        }
        catch (IOException ioexception) { }
        descriptor.get();
        return i;
    }
}
