/*
 * Watches the outcomes of HTTP requests for one scene, rewrites request hosts through a mapping
 * from the current settings, and decides when to ask for fresh remote settings. onResponse and
 * onFailure feed two counter windows, keyed by distinct path and resolved address. When the
 * thresholds in SettingsConfig are met they post message 10000 to the main-thread handler, whose
 * refresh call throttles by maxAge and then asks the registry's fetcher for an update. A code and
 * timestamp pair read from a response header is persisted per scene and can also schedule a
 * refresh. init must run first, since the callbacks and getConfig depend on context and policy.
 */
package com.bytedance.sdk.component.cache4;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.request.Request;
import com.bytedance.sdk.component.net.request.Response;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.support.NetworkUtils;

import codec.StringCodec;

import textutil.StringConcat;

import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class HostRequestController {

    /**
     * Selects the preferences file suffix, the SettingsManager and the fetcher, so each scene
     * keeps separate state.
     */
    private int scene;
    private boolean enabled;
    private AppConfig listener;
    private SettingsManager policy;
    /**
     * elapsedRealtime of the last refresh that passed the throttle; it starts at 0, so the first
     * refresh passes once uptime exceeds maxAge seconds.
     */
    private long lastRequestTime = 0;

    private boolean initialized = false;
    private Context context;
    private RemoteConfigFetcher strategy;

    /**
     * Last code and timestamp accepted from a response header; a header timestamp must be strictly
     * greater than storedTime to replace them.
     */
    private int storedCode = 0;
    private long storedTime = 19700101000L;

    /**
     * Failures since the last resetCounters; the two maps below act as sets, because their values
     * are always 0 and only their sizes are compared.
     */
    private int errorCount = 0;

    private HashMap<String, Integer> failedPaths = new HashMap<>();
    private HashMap<String, Integer> failedAddresses = new HashMap<>();

    /**
     * Counts responses whose code isCodeReportable rejects, with its own sets of distinct paths
     * and addresses.
     */
    private int blockedCount = 0;

    private HashMap<String, Integer> blockedPaths = new HashMap<>();
    private HashMap<String, Integer> blockedAddresses = new HashMap<>();

    /**
     * When false, both callbacks and applyHeaderConfig ignore everything, and init skips loading
     * the stored state.
     */
    private boolean active = true;

    /**
     * Keyed by replacement hosts, meaning values of getHostMappings, not by the original hosts
     * being rewritten.
     */
    private Map<String, Integer> hostHitCounts = new HashMap<>();

    /**
     * Bound to the main looper, so refresh runs on the main thread; arg1 of message 10000 carries
     * skipDelay as 1 or 0.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10000) {
                boolean skipDelay = msg.arg1 != 0;
                refresh(skipDelay);
            }
        }
    };

    private HostRequestController() {
    }

    /**
     * Needs context, so it is only called from init, after context is set.
     */
    private void loadStoredState() {
        SharedPreferences prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        storedCode = prefs.getInt(StringCodec.decode("", ""), 0);
        storedTime = prefs.getLong(StringCodec.decode("", ""), 19700101000L);
    }

    /**
     * Clears both windows together, so after any trigger or success each threshold counts again
     * from zero.
     */
    private void resetCounters() {
        Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", ""));
        errorCount = 0;
        failedPaths.clear();
        failedAddresses.clear();
        blockedCount = 0;
        blockedPaths.clear();
        blockedAddresses.clear();
    }

    public RemoteConfigFetcher getStrategy() {
        return strategy;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AppConfig getListener() {
        return listener;
    }

    public SettingsConfig getConfig() {
        return policy != null ? policy.getSettings() : null;
    }

    /**
     * Maps original host to replacement host; it is null until init has created policy and
     * settings exist.
     */
    public Map<String, String> getHostMappings() {
        SettingsConfig config = getConfig();
        return config != null ? config.stringParams : null;
    }

    /**
     * 缓存 请求失败的域名，不成功的次数
     * 黑名单域名的执行次数++
     */
    private void incrementHostHit(String host) {
        // Only hosts present as mapping values are counted, so failures on unmapped hosts never
        // block anything.
        if (TextUtils.isEmpty(host)) {
            return;
        }
        Map<String, String> hostMappings = getHostMappings();
        if (hostMappings == null || !hostMappings.containsValue(host)) {
            return;
        }
        if (hostHitCounts.get(host) == null) {
            hostHitCounts.put(host, 1);
        } else {
            int count = hostHitCounts.get(host);
            hostHitCounts.put(host, count + 1);
        }
    }

    /**
     * Sets an existing count to 0 rather than removing it, and leaves unknown hosts untouched.
     */
    private void resetHostHit(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        if (!hostHitCounts.containsKey(host)) {
            return;
        }
        hostHitCounts.put(host, 0);
    }

    /**
     * Checks the count of the original host's replacement, not of the original host itself. For
     * example, with a mapping a to b and b's count at 3, a is blocked and rewriteUrl leaves URLs
     * for a unchanged.
     */
    private boolean isHostBlocked(String host) {
        Map<String, String> hostMappings = getHostMappings();
        if (hostMappings == null) {
            return false;
        }

        // key 原始域名 value 配置域名
        String blockedHost = hostMappings.get(host);
        if (!TextUtils.isEmpty(blockedHost) && hostHitCounts.get(blockedHost) != null) {
            if (hostHitCounts.get(blockedHost) >= 3) {
                Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") + host);
                return true;
            }
        }
        return false;
    }

    public HostRequestController(int scene) {
        this.scene = scene;
    }

    /**
     * Appends scene to a fixed prefix, giving each scene its own preferences file.
     */
    public String getPrefsName() {
        return StringCodec.decode("", "") + scene;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(AppConfig listener) {
        this.listener = listener;
    }

    /**
     * Synchronized and runs once: a second call returns early even when its arguments differ.
     */
    public synchronized void init(Context context, boolean active) {
        if (initialized) {
            return;
        }
        this.context = context;
        this.active = active;
        policy = new SettingsManager(context, active, scene);
        if (active) {
            loadStoredState();
        }
        Logger2.log(StringCodec.decode("", ""),
                StringCodec.decode("", "") + active + StringCodec.decode("", "") + storedCode +
                        StringCodec.decode("", "") + storedTime);
        // The fetcher is cached here, but refresh looks it up again from the registry on each
        // call.
        strategy = ComponentRegistry.getInstance().getFetcher(scene, this.context);
        initialized = true;
    }

    /**
     * skipDelay bypasses the maxAge throttle, which is in seconds. For example, with maxAge 60,
     * last request at 100000 ms and now 130000 ms, 160000 > 130000, so the refresh is skipped.
     */
    private void refresh(boolean skipDelay) {
        SettingsConfig config = getConfig();
        if (config == null) {
            return;
        }
        Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") + skipDelay);
        long now = SystemClock.elapsedRealtime();
        if (!skipDelay && lastRequestTime + config.maxAge * 1000L > now) {
            Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", ""));
            return;
        }
        // The time is recorded before the update is requested, so the throttle applies even if
        // that request fails.
        lastRequestTime = now;
        RemoteConfigFetcher s = ComponentRegistry.getInstance().getFetcher(scene, context);
        s.requestUpdate();
    }

    /**
     * Leaves URLs containing any of three markers untouched, and only rewrites the two accepted
     * schemes. Any parse failure, blocked host, unmapped host, or empty mapping value returns the
     * input URL unchanged.
     */
    public String rewriteUrl(String url) {
        if (!TextUtils.isEmpty(url) &&
                !url.contains(StringCodec.decode("", "")) &&
                !url.contains(StringCodec.decode("", "")) &&
                !url.contains(StringCodec.decode("", ""))) {
            String path = null;
            String scheme = null;
            try {
                URL u = new URL(url);
                scheme = u.getProtocol();
                path = u.getHost();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (!TextUtils.isEmpty(scheme) &&
                    (StringCodec.decode("", "").equals(scheme) ||
                            StringCodec.decode("", "").equals(scheme)) &&
                    !TextUtils.isEmpty(path)) {

                //根据统计，判断是否过滤掉该域名
                boolean hostBlocked = isHostBlocked(path);
                if (hostBlocked) {
                    Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") + path);
                    return url;
                }

                Map<String, String> hostMappings = getHostMappings();
                if (hostMappings != null && hostMappings.containsKey(path)) {
                    String v = hostMappings.get(path);
                    if (TextUtils.isEmpty(v)) {
                        return url;
                    }
                    Logger2.log(StringCodec.decode("", ""),
                            StringCodec.decode("", "") + url);
                    // Builds the prefix to replace from scheme and original host, and the
                    // replacement from scheme and mapped host.
                    String key = StringConcat.concat("", "", new StringBuilder().append(scheme), path);
                    String value = StringConcat.concat("", "", android.support.v4.media.session.c_2.c(scheme), v);
                    // replaceFirst treats key as a regular expression and swaps only the first
                    // match; if the URL does not start with key, nothing is replaced but it is
                    // still logged.
                    if (url.startsWith(key)) {
                        url = url.replaceFirst(key, value);
                    }
                    Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") + url);
                    return url;
                } else {
                    Logger2.log(StringCodec.decode("", ""),
                            StringCodec.decode("", "") + path);
                }
            }
        }
        return url;
    }

    /**
     * Codes from 100 to 999 are reportable only when config.tail contains their decimal text as a
     * substring; codes outside that range are always reportable. For example, with tail "404,500",
     * code 404 gives true and 403 gives false.
     */
    private boolean isCodeReportable(int code) {
        if (code >= 100 && code < 1000) {
            SettingsConfig c = getConfig();
            if (c != null && !TextUtils.isEmpty(c.tail)) {
                String ft = c.tail;
                if (ft.contains("" + code)) {
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }


    /**
     * Reportable non-success codes are ignored. Codes of 0 or below change nothing, and success
     * codes from 200 to 399 reset both windows and the host's hit count.
     */
    public synchronized void onResponse(Request req, Response res) {
        if (req == null || res == null || !active) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        URL u = null;
        try {
            u = req.getUrl().url();
        }catch (Exception e){

        }
        if (u == null) {
            return;
        }
        String scheme = u.getProtocol();
        String path = u.getHost();
        String file = u.getPath();
        // Resolves the host with InetAddress, which may block on a DNS lookup while this
        // synchronized method holds the lock; an empty result ends the call.
        String address = resolveAddress(req);
        int code = res.code();
        if (!StringCodec.decode("", "").equals(scheme) && !StringCodec.decode("", "").equals(scheme)) {
            return;
        }
        if (TextUtils.isEmpty(address)) {
            return;
        }
        Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") + scheme + StringCodec.decode("", "") + path + StringCodec.decode("", "") + address + StringCodec.decode("", "") + code);

        SettingsConfig config = getConfig();
        if (config != null && config.sendLogs) {
            // Header handling runs before the counters and whether or not the code counts as
            // success.
            applyHeaderConfig(res, path);
        }

        if (config == null) {
            return;
        }

        Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") + scheme + StringCodec.decode("", "") + path + StringCodec.decode("", "") + address + StringCodec.decode("", "") + code
                + " " + errorCount + StringCodec.decode("", "") + failedPaths.size() + StringCodec.decode("", "") + failedAddresses.size() +
                " " + blockedCount + StringCodec.decode("", "") +blockedPaths.size() + StringCodec.decode("", "") + blockedAddresses.size());

        if (code > 0) {
            if (isSuccessCode(code)) {
                if (errorCount > 0 || blockedCount > 0) {
                    resetCounters();
                }
                // 只要请求成功，就重置命中记录
                // 所以黑名单规则  连续3次失败，就需要加入黑名单
                resetHostHit(path);
            } else {
                if (!isCodeReportable(code)) {
                    blockedCount++;
                    // Repeat paths or addresses do not grow the sets, so the thresholds need
                    // enough distinct paths and addresses, not just enough responses.
                    blockedPaths.put(file, 0);
                    blockedAddresses.put(address, 0);
                    // Example: with timeout 3, batchSize 2 and version 2, three rejected responses
                    // over two paths and two addresses trigger a refresh.
                    if (blockedCount >= config.timeout && blockedPaths.size() >= config.batchSize && blockedAddresses.size() >= config.version) {
                        Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") + scheme + StringCodec.decode("", "") + path + StringCodec.decode("", "") + address + StringCodec.decode("", "") + code);
                        // skipDelay is false, so this refresh still obeys the maxAge throttle.
                        sendRefreshMessage(false, 0);
                        resetCounters();
                    }
                    // The hit is counted even when this response just triggered a refresh.
                    incrementHostHit(path);
                }
            }
        }


    }

    /**
     * Returns "" when the request has no URL or resolution throws.
     */
    private String resolveAddress(Request req) {
        String address = "";
        if (req != null && req.getUrl() != null && req.getUrl().url() != null) {
            try {
                address = InetAddress.getByName(req.getUrl().url().getHost()).getHostAddress();
            } catch (Exception e) {
            }
        }
        return address;
    }


    /**
     * Every exception counts, with no code filter. Unlike onResponse, an empty resolved address is
     * still recorded as one distinct address. The thresholds here come from capacity, priority and
     * retryCount.
     */
    public synchronized void onFailure(Request req, Exception e) {
        if (req == null || req.getUrl() == null || e == null||!active) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }

        URL u = null;
        try {
            u = req.getUrl().url();
        }catch (Exception ex){

        }
        if (u == null) {
            return;
        }
        String scheme = u.getProtocol();
        String path = u.getHost();
        String file = u.getPath();
        String address = resolveAddress(req);
        if (!StringCodec.decode("", "").equals(scheme) && !StringCodec.decode("", "").equals(scheme)) {
            return;
        }

        SettingsConfig config = getConfig();
        if (config == null) {
            return;
        }

        Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") + scheme + StringCodec.decode("", "") + path + StringCodec.decode("", "") + address + StringCodec.decode("", "") + errorCount
                + StringCodec.decode("", "") + failedPaths.size() + StringCodec.decode("", "") + failedAddresses.size()
                +" "+blockedCount + StringCodec.decode("", "") +blockedPaths.size() + StringCodec.decode("", "") + blockedAddresses.size()
        );

        errorCount++;
        failedPaths.put(file, 0);
        failedAddresses.put(address, 0);
        if (errorCount >= config.capacity && failedPaths.size() >= config.priority && failedAddresses.size() >= config.retryCount) {
            Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") + scheme + StringCodec.decode("", "") + path + StringCodec.decode("", "") + address);
            sendRefreshMessage(false, 0);
            resetCounters();
        }

        incrementHostHit(path);
    }

    /**
     * Expects a header splitting into exactly two parts, an int code and a long timestamp. If
     * parsing throws, the fields that were not parsed stay 0.
     */
    private void applyHeaderConfig(Response res, String path) {
        if (res == null) {
            return;
        }
        if (!active) {
            return;
        }
        String hdr = res.getHeader(StringCodec.decode("", ""), null);
        if (TextUtils.isEmpty(hdr)) {
            Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") + path);
            return;
        }

        String[] items = hdr.split(StringCodec.decode("", ""));
        if (items == null || items.length != 2) {
            Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") + path);
            return;
        }

        int code = 0;
        long timestamp = 0;
        try {
            code = Integer.parseInt(items[0]);
            timestamp = Long.parseLong(items[1]);
        } catch (Throwable t) {
            t.printStackTrace();
            Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") + path);
        }
        String tag = StringCodec.decode("", "");
        StringBuilder builder = new StringBuilder();
        builder.append(StringCodec.decode("", ""));
        android.support.v4.media.b_2.c(builder, storedCode, "", "");
        Logger2.log(tag, builder.append(storedTime).append(StringCodec.decode("", "")).append(code)
                .append(StringCodec.decode("", "")).append(timestamp).append(" ").append(path).toString());
        // Only a strictly newer timestamp is accepted, so repeating the same header neither
        // rewrites the preferences nor schedules another refresh.
        if (timestamp <= storedTime) {
            return;
        }

        storedCode = code;
        storedTime = timestamp;

        SharedPreferences prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);

        // apply() writes asynchronously, while the in-memory fields are already updated.
        prefs.edit().putInt(StringCodec.decode("", ""), code).
                putLong(StringCodec.decode("", ""), timestamp).apply();

        // Code 10000 schedules a refresh that bypasses the throttle after a random whole-second
        // delay. For example, minInterval 30 gives 0 to 29000 ms; with minInterval 0 or less it is
        // sent at once.
        if (storedCode == 10000) {
            SettingsConfig c = getConfig();
            if (c == null) {
                return;
            }
            long delayedMills;
            Random rnd = new Random(System.currentTimeMillis());
            int seconds = c.minInterval;
            if (seconds > 0) {
                delayedMills = rnd.nextInt(seconds) * 1000L;
            } else {
                delayedMills = 0;
            }
            Logger2.log(StringCodec.decode("", ""), StringCodec.decode("", "") +
                    delayedMills + " " + path);
            sendRefreshMessage(true, delayedMills);
        }
    }


    /**
     * Drops the request if message 10000 is already queued, so a pending delayed refresh absorbs
     * later triggers, including their skipDelay value.
     */
    private void sendRefreshMessage(boolean skipDelay, long delay) {
        if (handler.hasMessages(10000)) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = 10000;
        message.arg1 = skipDelay ? 1 : 0;
        if (delay > 0) {
            handler.sendMessageDelayed(message, delay);
        } else {
            handler.sendMessage(message);
        }
    }

    private boolean isSuccessCode(int code) {
        return code >= 200 && code < 400;
    }

    //把命中次数归位
    public void clearHostHits() {
        hostHitCounts.clear();
    }

    public SettingsManager getPolicyHolder() {
        return policy;
    }
}
