/*
 * Serves as the shared base for ad requests. The constructor derives the slot's aspect ratio and
 * its width in dp, and subclasses supply loadRequest. fetch downloads a URL through a form request
 * taken from the image loader, counting each call in attempts and reporting failures through
 * EventReporter and the tracking items.
 */
package com.bytedance.sdk.openadsdk.core.bidding.request;

import static strings.StringDecoder.decode;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.download.FormRequest;
import com.bytedance.sdk.openadsdk.core.bidding.AdResponse;
import com.bytedance.sdk.openadsdk.core.tracking.event.ContentItem;
import com.bytedance.sdk.openadsdk.deviceinfo.DisplayUtils;
import com.bytedance.sdk.openadsdk.net.ImageLoaderManager;
import com.bytedance.sdk.openadsdk.cache2.EventReporter;

import java.util.List;

import org.json.JSONObject;

public abstract class BaseRequest
{
    public static class Dimensions
    {
        public boolean enabled;
        public int width;
        public int height;
    }

    public final Context appContext;
    public int attempts;

    public Dimensions stats;

    /**
     * Both stay 0 when the size is unknown. ratio needs both sides positive, e.g. 320x50 gives
     * 6.4. widthDp needs a positive width and a non-zero density, e.g. 320 px at density 2.0 gives
     * 160.
     */
    public double ratio = 0.0;
    public int widthDp = 0;

    public int errorCode;
    public BaseRequest(Context appContext, int width, int height)
    {
        if(height > 0 && width > 0)
            ratio = (double)width / (double)height;

        float density = DisplayUtils.getDensity(appContext);
        if(density != 0 && width > 0)
            widthDp = (int)((float)width / density);

        // The caller's context is used for the density lookup above; afterwards only its
        // application context is kept, and appContext must be non-null.
        this.appContext = appContext.getApplicationContext();
    }

    public abstract AdResponse loadRequest(String channel, List<ContentItem> tracking);

    public void reportError(Exception e, int extra) {
        try {
            JSONObject data = new JSONObject();
            data.put(decode("", ""), e.getMessage());
            data.put(decode("", ""), extra);
            EventReporter.getInstance().sendEventJson(decode("", ""), data);
        }

        catch (Exception e2) {}
    }

    public String fetch(String url, List<ContentItem> tracking) {
        String body = null;
        // Gives up after five fetch attempts
        if(attempts >= 5)
            return null;
        // The attempt is counted before the null check, so a call with a null url still uses up
        // one attempt.
        ++attempts;

        if(url == null)
            return null;
        try {
            FormRequest basicRequest = ImageLoaderManager.getInstance().getImageLoader().createFormRequest();
            basicRequest.setUrl(url);

            ApiResponse response = basicRequest.execute();
            body = response.getBody();
            response.release();
        }
        catch (Exception e)
        {
            // On failure the error is reported with extra 0, and tracking items get a fetch-failed
            // event when the list has any. body stays null, so the caller gets null.
            reportError(e, 0);
            if(!tracking.isEmpty())
                ContentItem.reportEvents(tracking, EventSink.FETCH_FAILED, -1L, null);
        }
        return body;
    }

    /**
     * Returns true for empty or non-numeric input and for counts below 2; e.g. "1" gives true and
     * "2" gives false.
     */
    public boolean isWithinLimit(String nbr) {
        if(TextUtils.isEmpty(nbr))
            return true;
        try {
            int count = Integer.parseInt(nbr);
            return count < 2;
        }

        catch (NumberFormatException e) {
            return true;
        }
    }
}
