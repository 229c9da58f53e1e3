/*
 * Asks a list of ImageHeaderParser instances, in list order, for an image's orientation or type
 * and returns the first answer that is not the unknown result, -1 or ImageType.UNKNOWN. That same
 * unknown result comes back when the list is empty or no parser knows. The stream overloads share
 * one markable stream and rewind it between parsers, while the reader overloads let the reader
 * open fresh input for each parser.
 */
package com.bumptech.glide.load;

import pools.BytePool;
import streams.ReusableInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ImageParserUtils
{
    /**
     * Both reader interfaces declare nothing; the reader overloads cast them to IntFdReader and
     * ImageTypeFdReader, so any other implementation fails with ClassCastException.
     */
    public interface IntReader
    {
    }


    public interface TypeReader
    {
    }


    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputstream, BytePool bytepool)
        throws IOException
    {
        if (inputstream == null)
        {
            return -1;
        }
        InputStream markableStream = inputstream;
        // A stream without mark support is wrapped in a ReusableInputStream backed by the pool so
        // that reset works.
        if (!inputstream.markSupported())
        {
            markableStream = new ReusableInputStream(inputstream, bytepool);
        }
        // every parser starts reading from this mark
        markableStream.mark(0x500000);
        int j = list.size();
        int i = 0;
        int orientation;
        do
        {
            if (i >= j)
            {
                return -1;
            }
            ImageHeaderParser imageheaderparser = list.get(i);
            try
            {
                orientation = imageheaderparser.getOrientation(markableStream, bytepool);
            }
            finally
            {
                // Runs even when the parser throws, so the stream is back at the mark; the
                // exception still propagates and later parsers are not tried. The mark holds for
                // 0x500000 bytes (5,242,880), so a parser reading further may make this reset
                // fail.
                markableStream.reset();
            }
            if (orientation != -1)
            {
                break;
            }
            i++;
        } while (true);
        return orientation;
    }

    /**
     * Each parser is handed to the reader, which opens its own input, so no mark or reset is
     * needed here.
     */
    public static int getOrientation(List<ImageHeaderParser> list, IntReader intreader)
        throws IOException
    {
        int j = list.size();
        for (int i = 0; i < j; i++)
        {
            int orientation = ((IntFdReader)intreader).readOrientation(list.get(i));
            if (orientation != -1)
            {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, InputStream inputstream, BytePool bytepool)
        throws IOException
    {
        if (inputstream == null)
        {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream markableStream = inputstream;
        if (!inputstream.markSupported())
        {
            markableStream = new ReusableInputStream(inputstream, bytepool);
        }
        // every parser starts reading from this mark
        markableStream.mark(0x500000);
        int j = list.size();
        int i = 0;
        ImageHeaderParser.ImageType imagetype;
        do
        {
            if (i >= j)
            {
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
            ImageHeaderParser imageheaderparser = list.get(i);
            try
            {
                imagetype = imageheaderparser.getType(markableStream);
            }
            finally
            {
                markableStream.reset();
            }
            if (imagetype != ImageHeaderParser.ImageType.UNKNOWN)
            {
                break;
            }
            i++;
        } while (true);
        return imagetype;
    }

    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, TypeReader typereader)
        throws IOException
    {
        int j = list.size();
        for (int i = 0; i < j; i++)
        {
            ImageHeaderParser.ImageType imagetype = ((ImageTypeFdReader)typereader).readType(list.get(i));
            if (imagetype != ImageHeaderParser.ImageType.UNKNOWN)
            {
                return imagetype;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
