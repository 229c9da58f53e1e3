package com.bykv.vk.openvk.component.video.source;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.cache.b_2;
import com.bykv.vk.openvk.component.video.api.media.c_2;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import stringtable.StringDecoder;

public class VideoDataSource extends MediaDataSource
{

    public static final ConcurrentHashMap<String, VideoDataSource> sources = new ConcurrentHashMap<>();
    private Context context;
    private final c_2 videoInfo;
    private b_2 cache;
    private long contentLength;

    public VideoDataSource(Context appContext, c_2 videorequest)
    {
        cache = null;
        contentLength = 0xffffffff80000000L;
        context = appContext;
        videoInfo = videorequest;
    }

    private void ensureCache()
    {
        if (cache == null)
        {
            cache = new com.bykv.vk.openvk.component.video.a.a.a.c_2(context, videoInfo);
        }
    }

    public c_2 getVideoInfo()
    {
        return videoInfo;
    }

    @Override
    public void close()
        throws IOException
    {
        com.bykv.vk.openvk.component.video.api.f.c_2.b(StringDecoder.decode("", ""), StringDecoder.decode("", ""), videoInfo.k());
        b_2 current = cache;
        if (current != null)
        {
            current.a();
        }
        sources.remove(videoInfo.l());
    }

    @Override
    public long getSize()
        throws IOException
    {
        ensureCache();
        if (contentLength == 0xffffffff80000000L)
        {
            if (context == null || TextUtils.isEmpty(videoInfo.k()))
            {
                return -1L;
            }
            contentLength = cache.b();
            com.bykv.vk.openvk.component.video.api.f.c_2.b(StringDecoder.decode("", ""), StringDecoder.decode("", "") + contentLength);
        }
        return contentLength;
    }

    @Override
    public int readAt(long position, byte buffer[], int offset, int size)
        throws IOException
    {
        ensureCache();
        int bytesRead = cache.a(position, buffer, offset, size);
        com.bykv.vk.openvk.component.video.api.f.c_2.b(StringDecoder.decode("", ""), StringDecoder.decode("", "") + position + StringDecoder.decode("", "") + buffer.length + StringDecoder.decode("", "") + offset + StringDecoder.decode("", "") + bytesRead + StringDecoder.decode("", "") + Thread.currentThread());
        return bytesRead;
    }

    public static VideoDataSource create(Context appContext, c_2 videorequest)
    {
        VideoDataSource videodatasource = new VideoDataSource(appContext, videorequest);
        sources.put(videorequest.l(), videodatasource);
        return videodatasource;
    }

}
