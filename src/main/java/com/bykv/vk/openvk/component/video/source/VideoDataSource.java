/*
 * Serves a VideoRequest's bytes as an Android MediaDataSource, passing reads and the
 * content-length lookup to a CacheDataSource created on first use. Instances made through create
 * are registered in a static map keyed by the request's file hash, and close removes that key.
 */
package com.bykv.vk.openvk.component.video.source;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.cache.CacheDataSource;
import com.bykv.vk.openvk.component.video.cache.DataSource;
import com.bykv.vk.openvk.component.video.api.log.VideoLogger;
import com.bykv.vk.openvk.component.video.api.media.VideoRequest;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import stringtable.StringDecoder;

public class VideoDataSource extends MediaDataSource
{

    /**
     * A later create with the same file hash replaces the earlier entry, and closing either
     * instance removes whatever is stored under that hash.
     */
    public static final ConcurrentHashMap<String, VideoDataSource> sources = new ConcurrentHashMap<>();
    private Context context;
    private final VideoRequest videoInfo;
    private DataSource cache;
    private long contentLength;

    public VideoDataSource(Context appContext, VideoRequest videorequest)
    {
        cache = null;
        // 0xffffffff80000000L is Integer.MIN_VALUE as a long and marks the length as not yet
        // fetched.
        contentLength = 0xffffffff80000000L;
        context = appContext;
        videoInfo = videorequest;
    }

    private void ensureCache()
    {
        if (cache == null)
        {
            cache = new CacheDataSource(context, videoInfo);
        }
    }

    public VideoRequest getVideoInfo()
    {
        return videoInfo;
    }

    @Override
    public void close()
        throws IOException
    {
        VideoLogger.verbose(StringDecoder.decode("", ""), StringDecoder.decode("", ""), videoInfo.getUrl());
        // close does not create a cache; if no read or size call happened there is nothing to
        // close.
        DataSource current = cache;
        if (current != null)
        {
            current.closeFile();
        }
        sources.remove(videoInfo.getFileHash());
    }

    @Override
    public long getSize()
        throws IOException
    {
        ensureCache();
        if (contentLength == 0xffffffff80000000L)
        {
            // Returning -1 here leaves the sentinel in place, so a later call tries the lookup
            // again.
            if (context == null || TextUtils.isEmpty(videoInfo.getUrl()))
            {
                return -1L;
            }
            // Once stored, the length is returned by later calls without asking the cache again.
            contentLength = cache.awaitContentLength();
            VideoLogger.verbose(StringDecoder.decode("", ""), StringDecoder.decode("", "") + contentLength);
        }
        return contentLength;
    }

    @Override
    public int readAt(long position, byte buffer[], int offset, int size)
        throws IOException
    {
        ensureCache();
        // The count comes back unchanged from the cache, so end of data is reported however
        // cache.readAt reports it.
        int bytesRead = cache.readAt(position, buffer, offset, size);
        VideoLogger.verbose(StringDecoder.decode("", ""), StringDecoder.decode("", "") + position + StringDecoder.decode("", "") + buffer.length + StringDecoder.decode("", "") + offset + StringDecoder.decode("", "") + bytesRead + StringDecoder.decode("", "") + Thread.currentThread());
        return bytesRead;
    }

    public static VideoDataSource create(Context appContext, VideoRequest videorequest)
    {
        VideoDataSource videodatasource = new VideoDataSource(appContext, videorequest);
        sources.put(videorequest.getFileHash(), videodatasource);
        return videodatasource;
    }

}
