/*
 * Keeps the video component's preload settings in static fields that updateConfig replaces from a
 * JSON object, and holds one static b_2 listener that notifyListener calls. Every preload value
 * starts at 10, and 10 also takes the place of a missing or negative value; the four cache limits
 * are fixed at the same constant.
 */
package com.bykv.vk.openvk.component.video.config;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.a.b_2;
import com.bykv.vk.openvk.component.video.api.log.VideoLogger;

import org.json.JSONObject;

import stringtable.StringDecoder;

public class VideoConfig
{

    public static int preloadTimeout = 10;
    public static int preloadRetry = 10;
    public static int preloadLimit = 10;
    public static int preloadCount = 10;
    private static b_2 listener;

    public static void init(Context context)
    {
        com.bykv.vk.openvk.component.video.api.f.a_2.a(context);
    }

    public static void updateConfig(JSONObject jsonobject)
    {
        // A null object leaves every current value unchanged.
        if (jsonobject == null)
        {
            return;
        }
        try
        {
            // optInt falls back to 10 when a key is absent or not a number; a present 0 is kept,
            // since only negatives are reset below, so a value of -3 becomes 10 while 0 stays 0.
            preloadCount = jsonobject.optInt(StringDecoder.decode("", ""), 10);
            preloadTimeout = jsonobject.optInt(StringDecoder.decode("", ""), 10);
            preloadRetry = jsonobject.optInt(StringDecoder.decode("", ""), 10);
            preloadLimit = jsonobject.optInt(StringDecoder.decode("", ""), 10);
            if (preloadCount < 0)
            {
                preloadCount = 10;
            }
            if (preloadTimeout < 0)
            {
                preloadTimeout = 10;
            }
            if (preloadRetry < 0)
            {
                preloadRetry = 10;
            }
            if (preloadLimit < 0)
            {
                preloadLimit = 10;
            }
            VideoLogger.verbose(StringDecoder.decode("", ""), StringDecoder.decode("", ""), Integer.valueOf(preloadCount), StringDecoder.decode("", ""), Integer.valueOf(preloadTimeout), StringDecoder.decode("", ""), Integer.valueOf(preloadRetry), StringDecoder.decode("", ""), Integer.valueOf(preloadLimit));
            return;
        }
        catch (Throwable throwable)
        {
            // Fields assigned before a failure keep their new values; the error is only logged.
            VideoLogger.error(StringDecoder.decode("", ""), throwable.getMessage());
        }
    }

    public static void setListener(b_2 newListener)
    {
        listener = newListener;
    }

    public static void notifyListener()
    {
        // The listener is read once into a local so the null check and the call use the same
        // reference even if setListener runs meanwhile.
        b_2 current = listener;
        if (current != null)
        {
            current.d();
        }
    }

    /** How many files each cache folder keeps before the oldest unused ones go. */
    private static final int CACHE_FILE_LIMIT = 10;

    /**
     * All four cache getters return the same constant.
     */
    public static int getMainCacheLimit()
    {
        return CACHE_FILE_LIMIT;
    }

    public static int getImageCacheLimit()
    {
        return CACHE_FILE_LIMIT;
    }

    public static int getAudioCacheLimit()
    {
        return CACHE_FILE_LIMIT;
    }

    public static int getTempCacheLimit()
    {
        return CACHE_FILE_LIMIT;
    }

    public static int getPreloadCount()
    {
        return preloadCount;
    }

    public static int getPreloadTimeout()
    {
        return preloadTimeout;
    }

    public static int getPreloadRetry()
    {
        return preloadRetry;
    }

    public static int getPreloadLimit()
    {
        return preloadLimit;
    }
}
