/*
 * Turns a map of query parameters into a URL on top of baseUrl, optionally followed by two
 * timestamp strings. Depending on enabled, it then either appends that URL as a line to logFile or
 * hands it to WebUtils.runForUrl. mergeParams combines two parameter maps using a codec chosen per
 * key.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.webview.AppGlobals;

@Deprecated
@ParametersAreNonnullByDefault
public final class UrlLogger {
    public String baseUrl;
    public String appId;
    public Context context;
    public AtomicBoolean enabled;
    public File logFile;
    public final ArrayBlockingQueue queue = new ArrayBlockingQueue(100);
    public final LinkedHashMap pending = new LinkedHashMap();
    /**
     * Per-key codecs used by mergeParams; keys without an entry use StringCodec.PLAIN_CODEC.
     */
    public final HashMap mergers = new HashMap();
    public final HashSet ignoredKeys = new HashSet(Arrays.asList(new String[]{StringTable.MessageBuilder.lookup("", ""),
            StringTable.MessageBuilder.lookup("", ""), StringTable.MessageBuilder.lookup("", ""), StringTable.MessageBuilder.lookup("", "")}));

    public final Map mergeParams(Map base, Map overrides) {
        // Works on a copy, so base is not modified; the LinkedHashMap keeps base's key order and
        // puts new keys after it.
        LinkedHashMap result = new LinkedHashMap(base);
        for (Map.Entry entry : (Set<Map.Entry>) overrides.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            String existing = (String) result.get(key);
            StringCodec codec = (StringCodec) mergers.get(key);
            if (codec == null) {
                codec = StringCodec.PLAIN_CODEC;
            }
            // The codec receives the base value, which is null when the key is new, and the
            // override value; its output replaces the entry.
            result.put(key, codec.encode(existing, value));
        }
        return result;
    }

    public final void sendLog(Map params, TimedResultTask timestamps) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            // Parameters go through Uri.Builder, which encodes them; the timestamp strings below
            // are appended to the built URL as is.
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        String url = builder.build().toString();
        if (timestamps != null) {
            StringBuilder tsBuilder = new StringBuilder(url);
            // Each timestamp is added only if it is non-empty, and each is preceded by its own
            // separator string.
            if (!TextUtils.isEmpty((String) timestamps.first)) {
                tsBuilder.append(StringTable.MessageBuilder.lookup("", ""));
                tsBuilder.append((String) timestamps.first);
            }
            if (!TextUtils.isEmpty((String) timestamps.second)) {
                tsBuilder.append(StringTable.MessageBuilder.lookup("", ""));
                tsBuilder.append((String) timestamps.second);
            }
            url = tsBuilder.toString();
        }
        if (enabled.get()) {
            FileOutputStream out = null;
            try {
                if (logFile != null) {
                    // Opens in append mode, so every call adds one URL followed by a newline byte
                    // (10).
                    FileOutputStream fileOut = new FileOutputStream(logFile, true);
                    out = fileOut;
                    fileOut.write(url.getBytes());
                    out.write(10);
                    // Returning here still runs the finally block, which closes the stream.
                    return;
                }
                // Reached only when logging is enabled but no log file is set.
                Logger2.warnChunked(StringTable.MessageBuilder.lookup("", ""));
            } catch (IOException e) {
                Logger2.warnWithThrowable(StringTable.MessageBuilder.lookup("", ""), e);
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        Logger2.warnWithThrowable(StringTable.MessageBuilder.lookup("", ""), e);
                    }
                }
            }
        } else {
            app.util.WebUtils webUtils = AppGlobals.INSTANCE.webUtils;
            // With logging disabled, the URL is passed to runForUrl together with the context and
            // appId.
            app.util.WebUtils.runForUrl(context, appId, url);
        }
    }
}
