/*
 * Fetches a remote configuration over HTTP, trying the server URLs supplied by the registered
 * listener in order until one returns an accepted JSON response. On success it saves the fetch
 * time to shared preferences and passes the response's data object to the registered policy
 * holder. Entry points such as maybeRefresh, refresh and scheduleRefresh first check staleness
 * windows, then hand the work to a shared two-thread executor. On that executor, requestUpdate
 * runs performFetch behind the requesting gate, and the result is posted as message 101 (stored)
 * or 102 (failed) to a main-looper handler that clears the busy flags. An instance built while
 * offline instead restores the policy holder's cache, at most once an hour.
 */
package com.bytedance.sdk.component.cache4;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.NetworkClient;
import com.bytedance.sdk.component.network.callback.HttpCallback;
import com.bytedance.sdk.component.download.BaseDownloadTask;
import com.bytedance.sdk.component.download.FormRequest;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.component.utils.NetworkUtils;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import strings.StringDecoder;
import textutil.StringConcat;

public class RemoteConfigFetcher implements MessageHandler.Callback {
    /**
     * True until the first fetchIfStale call, which zeroes both timestamps so that first staleness
     * check passes; handleMessage calls refresh after an outcome only while this is still true.
     */
    private boolean firstRun = true;
    /**
     * Set by performFetch and cleared by handleMessage; while it is true fetchIfStale returns at
     * once.
     */
    private boolean running = false;
    /**
     * Time of the last stored fetch, or of the last hourly cache restore in refreshConfig;
     * loadState seeds it from preferences.
     */
    private long lastFetchTime = 0;
    private int sourceId;
    /**
     * Stamped by each worker that finds the network up, before it competes for the gate;
     * fetchIfStale waits 120 s after it before asking again.
     */
    private long lastAttemptTime = 0;
    /**
     * Gate that lets only one worker reach performFetch; it is released by message 101 or 102, or
     * when startFetch throws.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Set once by loadState so preferences are read only once; until it is set, fetchIfStale
     * ignores the 120 s retry spacing.
     */
    private volatile boolean initialized = false;
    /**
     * Bound to the main looper, so handleMessage and the flag resets it makes run on the main
     * thread.
     */
    public final MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);
    private static ThreadPoolExecutor sExecutor;
    /**
     * Connectivity snapshot taken once in the constructor; for the life of the object it picks
     * between the fetch path and the cache-restore path.
     */
    private final boolean networkAvailable;
    private final Context context;

    /**
     * Global switch read by maybeRefresh; false by default, so nothing is refreshed until
     * setEnabled(true).
     */
    private static boolean enabled;
    private NetworkClient httpClient;
    /**
     * When true, attachLocation adds one extra fixed parameter to each request.
     */
    private volatile boolean flag = false;

    public RemoteConfigFetcher(Context context, int sourceId) {
        this.context = context;
        networkAvailable = NetworkUtils.isConnected(context);
        this.sourceId = sourceId;
    }

    /**
     * Window is 360,000 ms (6 min) when forced, else 43,200,000 ms (12 h); a fetch from 10 min ago
     * passes a forced check but not an unforced one. Passing also needs more than 120 s since the
     * last attempt, unless state is not loaded yet.
     */
    private void fetchIfStale(boolean force) {
        if (running) {
            return;
        }
        if (firstRun) {
            firstRun = false;
            lastFetchTime = 0;
            lastAttemptTime = 0;
        }
        long stalenessMs = force ? 360 * 1000 : 43200000;
        long now = System.currentTimeMillis();
        if (now - lastFetchTime > stalenessMs) {
            if (now - lastAttemptTime > 120000 || !initialized) {
                requestUpdate();
            }
        }
    }

    /**
     * Two core and two maximum threads with an unbounded queue, so tasks are not rejected for
     * capacity; idle core threads time out after 20 s, letting the pool shrink to zero.
     */
    public static ThreadPoolExecutor getExecutor() {
        if (sExecutor == null) {
            synchronized (RemoteConfigFetcher.class) {
                if (sExecutor == null) {
                    sExecutor = new ThreadPoolExecutor(2, 2, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                    sExecutor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return sExecutor;
    }

    /**
     * Starts the chain at index 0; later URLs are tried from fetchUrlAt's callbacks, and the
     * outcome arrives as a handler message rather than through the return value.
     */
    private boolean startFetch() {
        String[] urls = getUrls();
        if (urls != null && urls.length != 0) {
            fetchUrlAt(0);
            return false;
        }
        return false;
    }

    /**
     * Built on first use and reused for every later request, with 10 s connect, read and write
     * timeouts.
     */
    private NetworkClient buildClient() {
        if (httpClient == null) {
            NetworkClient.Builder builder = new NetworkClient.Builder();
            httpClient = builder.setConnectTimeout(10, TimeUnit.SECONDS)
                    .setReadTimeout(10, TimeUnit.SECONDS)
                    .setWriteTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    /**
     * Returns true as soon as the task is queued, not when a fetch succeeds. If the worker finds
     * no network it does nothing, and a worker that loses the compare-and-set has still stamped
     * lastAttemptTime.
     */
    public boolean requestUpdate() {
        Logger2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + requesting.get());
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean networkOn = NetworkUtils.isConnected(context);
                if (networkOn) {
                    lastAttemptTime = System.currentTimeMillis();
                    boolean win = requesting.compareAndSet(false, true);
                    if (!win) {
                        Logger2.debug(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                        return;
                    }
                    performFetch(networkOn);
                }
            }
        });
        return true;
    }

    /**
     * Returns at once on the main thread, so it only works when called from a background thread;
     * any error is swallowed.
     */
    public void refreshOnResume() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        try {
            if (networkAvailable) {
                loadState();
            } else {
                refreshConfig();
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Never returns null: a missing listener or a null or empty server list gives an empty array.
     */
    public String[] getUrls() {
        String[] mUrlsList = null;
        if (ComponentRegistry.getInstance().get(sourceId).getListener() != null) {
            mUrlsList = ComponentRegistry.getInstance().get(sourceId).getListener().getConfigServers();
        }
        if (mUrlsList == null || mUrlsList.length <= 0) {
            mUrlsList = new String[]{};
        }
        return mUrlsList;
    }

    public static void setEnabled(boolean enabled) {
        RemoteConfigFetcher.enabled = enabled;
    }

    /**
     * Replaces the pool shared by every instance; later getExecutor calls return it.
     */
    public static void setExecutor(ThreadPoolExecutor executor) {
        RemoteConfigFetcher.sExecutor = executor;
    }

    /**
     * Loads persisted state first so lastFetchTime reflects preferences, then marks the fetch
     * running. When offline it posts 102 at once so the handler resets the flags; an exception
     * from startFetch releases the gate directly.
     */
    public void performFetch(boolean networkOn) {
        Logger2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        loadState();
        running = true;
        if (!networkOn) {
            handler.sendEmptyMessage(102);
        } else {
            try {
                startFetch();
            } catch (Exception e) {
                requesting.set(false);
            }
        }
    }

    /**
     * Throttled to once per 3,600,000 ms (1 h). lastFetchTime is stamped before the restore, so a
     * restore that throws still counts toward the hour.
     */
    synchronized public void refreshConfig() {
        long now = System.currentTimeMillis();
        if (now - lastFetchTime > 3600 * 1000) {
            lastFetchTime = now;
            try {
                if (ComponentRegistry.getInstance().get(sourceId).getPolicyHolder() != null) {
                    ComponentRegistry.getInstance().get(sourceId).getPolicyHolder().restoreCache();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Unforced, so the 12-hour staleness window applies.
     */
    public void refresh() {
        scheduleRefresh(false);
    }

    /**
     * On the offline path a restore is queued only while lastFetchTime is still zero or less; a
     * rejected submission is ignored.
     */
    synchronized public void scheduleRefresh(boolean force) {
        if (networkAvailable) {
            fetchIfStale(force);
        } else {
            if (lastFetchTime <= 0) {
                try {
                    getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            refreshConfig();
                        }
                    });
                } catch (Throwable ignore) {

                }
            }
        }
    }

    private void sendMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    /**
     * Runs once per instance under the same monitor as scheduleRefresh and refreshConfig.
     */
    synchronized public void loadState() {
        if (initialized) {
            return;
        }
        initialized = true;
        SharedPreferences prefs =
                context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
        long storedTime = prefs.getLong
                (StringDecoder.decode("", ""), 0);
        long now = System.currentTimeMillis();
        // A stored time later than now is clamped to now. For example, a stamp one hour ahead
        // after a clock change counts from now instead of adding an extra hour.
        lastFetchTime = storedTime > now ? now : storedTime;
        try {
            if (ComponentRegistry.getInstance().get(sourceId).getPolicyHolder() != null) {
                ComponentRegistry.getInstance().get(sourceId).getPolicyHolder().loadFromPrefs();
            }
        } catch (Exception e) {
        }
    }

    /**
     * When connected it uses the forced 6-minute window, otherwise the 12-hour one. Both go
     * through scheduleRefresh, which still takes the restore path on an instance built offline.
     */
    public static void maybeRefresh(Context context, int sourceId) {
        if (!enabled) {
            return;
        }
        RemoteConfigFetcher source = ComponentRegistry.getInstance().getFetcher(sourceId, context);
        if (source != null) {
            if (NetworkUtils.isConnected(context)) {
                source.scheduleRefresh(true);
            } else {
                source.refresh();
            }
        }
    }

    // 101: a config was fetched and stored, 102: fetching failed
    @Override
    public void handleMessage(Message msg) {
        // Both outcomes clear running and requesting so another fetch can start. Only 101 moves
        // lastFetchTime, so after a failure staleness still counts from the last success.
        if (msg.what == 102) {
            running = false;
            if (firstRun) {
                refresh();
            }
            Logger2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            requesting.set(false);
        } else if (msg.what == 101) {
            running = false;
            lastFetchTime = System.currentTimeMillis();
            Logger2.debug(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));

            if (firstRun) {
                refresh();
            }
            requesting.set(false);
        }
    }

    /**
     * A String is parsed and must carry the expected marker value; a JSONObject is taken as
     * already checked by the caller; any other type returns false. A missing data key throws out
     * of this method.
     */
    private boolean parseResponse(Object obj) throws Exception {
        JSONObject response = null;
        JSONObject data = null;

        if (obj instanceof String) {
            String responseText = (String) obj;
            if (TextUtils.isEmpty(responseText)) {
                return false;
            }

            response = new JSONObject(responseText);
            String composer =
                    response.getString(StringDecoder.decode("", ""));
            String clock = StringDecoder.decode("", "");
            if (!clock.equals(composer)) {
                return false;
            }
        } else if (obj instanceof JSONObject) {
            response = (JSONObject) obj;
        }
        if (response == null) {
            return false;
        }
        data = response.getJSONObject(StringDecoder.decode("", ""));
        // Holds the instance monitor so this write does not interleave with loadState's read of
        // the same preferences.
        synchronized (this) {
            SharedPreferences prefs =
                    context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            long now = System.currentTimeMillis();
            editor.putLong(StringDecoder.decode("", ""), now);
            editor.apply();
        }
        if (ComponentRegistry.getInstance().get(sourceId).getPolicyHolder() != null) {
            ComponentRegistry.getInstance().get(sourceId).getPolicyHolder().handleResponse(data);
        }
        return true;
    }

    /**
     * Failover chain: each failure moves to index + 1, and reaching the array's length posts 102.
     * With two URLs, failures at 0 and then 1 reach index 2 and post 102. The list is re-read at
     * every step, and an empty entry ends the chain instead of being skipped.
     */
    private void fetchUrlAt(final int index) {
        String[] urls = getUrls();
        if (urls == null || urls.length <= index) {
            sendMessage(102);
        } else {
            String urlSeed = urls[index];
            if (TextUtils.isEmpty(urlSeed)) {
                sendMessage(102);
                return;
            }
            try {
                String urlStr = buildUrl(urlSeed);
                if (TextUtils.isEmpty(urlStr)) {
                    sendMessage(102);
                    return;
                }
                FormRequest builder = buildClient().createFormRequest();
                builder.setUrl(urlStr);
                attachLocation(builder);
                builder.enqueue(new HttpCallback() {
                    @Override
                    public void onResponse(BaseDownloadTask call, ApiResponse apiResponse) {
                        // A success needs a successful response, a parsable body, a matching
                        // marker and a true result from parseResponse; any other result moves to
                        // the next URL.
                        if ((apiResponse != null && apiResponse.isSuccessful())) {
                            JSONObject response = null;
                            try {
                                response = new JSONObject(apiResponse.getBody());
                            } catch (Exception e) {
                            }
                            if (response == null) {
                                fetchUrlAt(index + 1);
                                return;
                            }
                            String composer = null;
                            try {
                                composer = response.getString(StringDecoder.decode("", ""));
                            } catch (Exception e) {
                            }
                            String token = StringDecoder.decode("", "");
                            if (!token.equals(composer)) {
                                fetchUrlAt(index + 1);
                                return;
                            }
                            try {
                                boolean success = parseResponse(response);
                                if (success) {
                                    sendMessage(101);
                                } else {
                                    fetchUrlAt(index + 1);
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            fetchUrlAt(index + 1);
                        }
                    }

                    @Override
                    public void onFailure(BaseDownloadTask call, IOException e) {
                        fetchUrlAt(index + 1);
                    }
                });
            } catch (Throwable e) {
                Logger2.debug(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + e);
            }
        }
    }

    /**
     * Builds the request URL from the seed through StringConcat; an empty seed returns null, which
     * fetchUrlAt reports as failure.
     */
    private String buildUrl(String urlSeed) {
        if (TextUtils.isEmpty(urlSeed)) {
            return null;
        }
        return StringConcat.concat("", "", new StringBuilder(), urlSeed, "", "");
    }

    private void attachLocation(FormRequest builder) {
        if (builder == null) {
            return;
        }
        Address location = null;
        if (ComponentRegistry.getInstance().get(sourceId).getListener() != null) {
            location = ComponentRegistry.getInstance().get(sourceId).getListener().getLocationAddress(context);
        }
        // Latitude and longitude are added only when both are present, and the city only when the
        // locality is non-empty, URL-encoded.
        if (location != null && location.hasLatitude() && location.hasLongitude()) {
            builder.addParam(StringDecoder.decode("", ""),
                    location.getLatitude() + "");
            builder.addParam(StringDecoder.decode("", ""),
                    location.getLongitude() + "");
            String city = location.getLocality();
            if (!TextUtils.isEmpty(city)) {
                builder.addParam(StringDecoder.decode("", ""),
                        Uri.encode(city));
            }
        }
        if (flag) {
            builder.addParam(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        }
        // The try covers a platform without this field or an empty array; the parameter is then
        // left out.
        try {
            String abi = Build.SUPPORTED_ABIS[0];
            builder.addParam(StringDecoder.decode("", ""), abi);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // App id, name, channel, version code and device id are added only when a listener is
        // registered.
        if (ComponentRegistry.getInstance().get(sourceId).getListener() != null) {
            builder.addParam(StringDecoder.decode("", ""),
                    ComponentRegistry.getInstance().get(sourceId).getListener().getAppId() + "");


            builder.addParam(StringDecoder.decode("", ""),
                    ComponentRegistry.getInstance().get(sourceId).getListener().getAppName());
            builder.addParam(StringDecoder.decode("", ""),
                    ComponentRegistry.getInstance().get(sourceId).getListener().getChannel());
            builder.addParam(StringDecoder.decode("", ""),
                    ComponentRegistry.getInstance().get(sourceId).getListener().getVersionCode() + "");

            builder.addParam(StringDecoder.decode("", ""),
                    ComponentRegistry.getInstance().get(sourceId).getListener().getDeviceId());
        }
    }
}
