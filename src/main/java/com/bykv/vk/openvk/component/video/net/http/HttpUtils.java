/*
 * Formats and checks HTTP header text for a local video cache proxy. The reply to a client comes
 * either from a live upstream response (buildResponseString) or from a stored CacheEntry
 * (buildCacheResponse). checkResponse decides whether an upstream response is usable, and
 * loadCache records its metadata in a CacheConfig. All three of these methods take the body length
 * from contentLength. The other helpers close resources quietly, parse ints with fallbacks, format
 * range values, flatten header lists and maps, and move work between the main thread and a thread
 * pool. The only shared state is the main-thread Handler and the charset.
 */
package com.bykv.vk.openvk.component.video.net.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.BuilderAppender;
import androidx.activity.result.HeaderAppender;
import androidx.appcompat.widget.IntSuffix;
import androidx.fragment.app.IntAppender;

import com.applovin.exoplayer2.common.numbers.IntBuilder;
import com.applovin.exoplayer2.common.texts.TextBuilder;
import com.bykv.vk.openvk.component.video.proxy.HttpRequest.HeaderField;
import com.bykv.vk.openvk.component.video.proxy.VideoCacheConfig;
import com.bykv.vk.openvk.component.video.cache.db.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.db.CacheEntry;
import com.bykv.vk.openvk.component.video.net.response.HttpRequest;
import com.bykv.vk.openvk.component.video.net.response.HttpResponse;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.thread2.ThreadPools;

import format.TextSuffix;
import strings.StringDecoder;

import java.io.Closeable;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class HttpUtils {
    /**
     * Bound to the main looper so runOnMainThread can hand work over from background threads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Resolved once when the class loads; Charset.forName throws for an unsupported name, which
     * would make class initialization fail.
     */
    public static final Charset charset = Charset.forName(StringDecoder.decode("", ""));

    /**
     * Each closeQuietly overload treats null as a no-op and swallows any Throwable from closing,
     * so it can be called from cleanup paths without extra try blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
        }
    }

    public static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (Throwable e) {
        }
    }

    public static void closeQuietly(ServerSocket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (Throwable e) {
        }
    }

    // Flushes the file to disk before closing it.
    public static void closeQuietly(RandomAccessFile randomAccessFile) {
        if (randomAccessFile == null) {
            return;
        }
        try {
            randomAccessFile.getFD().sync();
            randomAccessFile.close();
        } catch (Throwable e) {
        }
    }

    /**
     * Null gives false; otherwise true only when the string starts with one of two decoded
     * prefixes.
     */
    public static boolean isHttpUrl(String str) {
        return str != null && (str.startsWith(StringDecoder.decode("", "")) || str.startsWith(StringDecoder.decode("", "")));
    }

    /**
     * Returns null whenever buildRangeValue does, so a caller can leave the header out for a
     * meaningless range.
     */
    public static String buildRangeHeader(int i, int i2) {
        String buildRangeValue = buildRangeValue(i, i2);
        if (buildRangeValue == null) {
            return null;
        }
        return TextSuffix.buildWithText("", "", new StringBuilder(), buildRangeValue);
    }

    /**
     * Null, empty or unparseable text gives the fallback; for example "12a", or "3000000000"
     * (beyond int range, which also raises NumberFormatException), both return i.
     */
    public static int parseIntOr(String str, int i) {
        if (TextUtils.isEmpty(str)) {
            return i;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return i;
        }
    }

    /**
     * Returns null for a null or unsuccessful response; i is the start offset the client asked
     * for, used only when a range line has to be synthesized.
     */
    public static String buildResponseString(HttpResponse httpResponse, int i) {
        if (httpResponse == null || !httpResponse.isSuccessful()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1");
        sb.append(' ');
        sb.append(httpResponse.getStatusCode());
        sb.append(' ');
        sb.append(httpResponse.getStatusMessage());
        sb.append("\r\n");
        if (VideoCacheConfig.debugEnabled) {
            Log.i(StringDecoder.decode("", ""), "HTTP/1.1" + ' ' + httpResponse.getStatusCode() + ' ' + httpResponse.getStatusMessage());
        }
        // pruneHeaders removes matching entries from the list returned by getHeaders itself, not
        // from a copy.
        List<HeaderField> pruneHeaders = pruneHeaders(httpResponse.getHeaders());
        // z stays true unless some header matched the first decoded name, or matched the second
        // name with the third decoded value; only then is a range line added here.
        boolean z = true;
        if (pruneHeaders != null) {
            int size = pruneHeaders.size();
            for (int i2 = 0; i2 < size; i2++) {
                HeaderField headerField = pruneHeaders.get(i2);
                if (headerField != null) {
                    String str = headerField.name;
                    String str2 = headerField.value;
                    sb.append(str);
                    sb.append(StringDecoder.decode("", ""));
                    sb.append(str2);
                    sb.append("\r\n");
                    if (StringDecoder.decode("", "").equalsIgnoreCase(str) || (StringDecoder.decode("", "").equalsIgnoreCase(str) && StringDecoder.decode("", "").equalsIgnoreCase(str2))) {
                        z = false;
                    }
                }
            }
        }
        if (z) {
            // Example: contentLength 1000 and i 200 give a line with 200, 999 and 1000 between
            // decoded separators; a negative i is written as 0, and a length of -1 or 0 adds no
            // line.
            int contentLength = contentLength(httpResponse);
            if (contentLength > 0) {
                sb.append(StringDecoder.decode("", ""));
                sb.append(Math.max(i, 0));
                sb.append(StringDecoder.decode("", ""));
                sb.append(contentLength - 1);
                sb.append(StringDecoder.decode("", ""));
                sb.append(contentLength);
                sb.append("\r\n");
            }
        }
        // The final header line is followed by an empty CRLF line, which ends the HTTP header
        // block.
        sb.append(StringDecoder.decode("", ""));
        sb.append("\r\n");
        sb.append("\r\n");
        String sb2 = sb.toString();
        if (VideoCacheConfig.debugEnabled) {
            Log.i(StringDecoder.decode("", ""), sb2);
        }
        return sb2;
    }

    /**
     * Invalid input and "0" both give 0, so callers cannot tell them apart.
     */
    public static int parseInt(String str) {
        return parseIntOr(str, 0);
    }

    /**
     * True only when the calling thread is the main looper's thread.
     */
    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Null or empty input gives ""; null entries are skipped, and each remaining entry becomes one
     * CRLF-terminated line.
     */
    public static String joinHeaders(List<HeaderField> list) {
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HeaderField headerField = list.get(i);
            if (headerField != null) {
                BuilderAppender.appendWithText(sb, headerField.name, "", "");
                sb.append(headerField.value);
                sb.append("\r\n");
            }
        }
        return sb.toString();
    }

    /**
     * Four cases: (0, 499) gives start and end; (100, 0) gives an open range from 100; (-1, 500)
     * gives the end-only form; (0, 0), (-1, 0) and (-5, -1) give null, so a start of 0 with no end
     * is never encoded.
     */
    public static String buildRangeValue(int i, int i2) {
        if (i >= 0 && i2 > 0) {
            return IntSuffix.buildWithInt("", "", IntBuilder.startWith(i), i2);
        } else if (i > 0) {
            return TextBuilder.finish("", "", IntBuilder.startWith(i));
        } else if (i >= 0 || i2 <= 0) {
            return null;
        } else {
            return IntSuffix.buildWithInt("", "", new StringBuilder(), i2);
        }
    }

    /**
     * Keeps input order and drops null or non-matching elements; it returns null, not an empty
     * list, when the input is empty or nothing matches.
     */
    public static List<String> filterHttpUrls(String... strArr) {
        if (strArr == null || strArr.length == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList(strArr.length);
        for (String str : strArr) {
            if (isHttpUrl(str)) {
                arrayList.add(str);
            }
        }
        if (!arrayList.isEmpty()) {
            return arrayList;
        }
        return null;
    }

    /**
     * Lines follow the map's own iteration order; null or empty gives "".
     */
    public static String joinHeaderMap(Map<String, String> map) {
        if (map == null || map.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append(entry.getKey());
            sb.append(StringDecoder.decode("", ""));
            sb.append(entry.getValue());
            sb.append("\r\n");
        }
        return sb.toString();
    }

    /**
     * cacheEntry must be non-null. With i <= 0 the full length is written; otherwise a range line
     * is written plus a length of length - i. Example: length 1000 and i 300 give 300, 999, 1000
     * and then 700.
     */
    public static String buildCacheResponse(CacheEntry cacheEntry, int i) {
        StringBuilder sb = new StringBuilder();
        if (i <= 0) {
            sb.append(StringDecoder.decode("", ""));
            sb.append("\r\n");
        } else {
            sb.append(StringDecoder.decode("", ""));
            sb.append("\r\n");
        }
        HeaderAppender.appendTexts("", "", sb, "\r\n", "", "");
        sb.append(cacheEntry.mimeType);
        sb.append("\r\n");
        if (i <= 0) {
            sb.append(StringDecoder.decode("", ""));
            sb.append(cacheEntry.length);
            sb.append("\r\n");
        } else {
            IntAppender.appendIntWithTexts("", "", sb, i, "", "");
            sb.append(cacheEntry.length - 1);
            sb.append(StringDecoder.decode("", ""));
            sb.append(cacheEntry.length);
            sb.append("\r\n");
            sb.append(StringDecoder.decode("", ""));
            sb.append(cacheEntry.length - i);
            sb.append("\r\n");
        }
        sb.append(StringDecoder.decode("", ""));
        sb.append("\r\n");
        sb.append("\r\n");
        String sb2 = sb.toString();
        if (VideoCacheConfig.debugEnabled) {
            Log.i(StringDecoder.decode("", ""), sb2);
        }
        return sb2;
    }

    /**
     * availableProcessors is clamped so callers sizing pools never get 0.
     */
    public static int cpuCount() {
        return Math.max(Runtime.getRuntime().availableProcessors(), 1);
    }

    /**
     * Returns -1 for a null response, any status other than 200 or 206, or a missing or
     * unparseable value.
     */
    public static int contentLength(HttpResponse httpResponse) {
        if (httpResponse == null) {
            return -1;
        }
        if (httpResponse.getStatusCode() == 200) {
            return parseIntOr(httpResponse.getHeaderValue(StringDecoder.decode("", ""), null), -1);
        }
        if (httpResponse.getStatusCode() == 206) {
            // For 206 the total is the text after the last decoded separator. If the separator is
            // the final character, or is absent, the result is -1.
            String headerValue = httpResponse.getHeaderValue(StringDecoder.decode("", ""), null);
            if (!TextUtils.isEmpty(headerValue)) {
                int lastIndexOf = headerValue.lastIndexOf(StringDecoder.decode("", ""));
                if (lastIndexOf >= 0 && lastIndexOf < headerValue.length() - 1) {
                    return parseIntOr(headerValue.substring(lastIndexOf + 1), -1);
                }
            }
        }
        return -1;
    }

    // Returns null when the response is usable, otherwise a short description of the failure.
    public static String checkResponse(HttpResponse httpResponse, boolean z, boolean z2) {
        // The checks run in a fixed order and the first failure's message is returned: null
        // response, unsuccessful status (code appended), header value failing isValidUrl, length
        // <= 0, then the optional range and body checks.
        if (httpResponse == null) {
            if (VideoCacheConfig.debugEnabled) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            return StringDecoder.decode("", "");
        }
        if (!httpResponse.isSuccessful()) {
            if (VideoCacheConfig.debugEnabled) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + httpResponse.getStatusCode());
            }
            return StringDecoder.decode("", "") + httpResponse.getStatusCode();
        }
        // A missing header value is null, which isValidUrl rejects.
        String headerValue = httpResponse.getHeaderValue(StringDecoder.decode("", ""), null);
        if (!isValidUrl(headerValue)) {
            if (VideoCacheConfig.debugEnabled) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + headerValue);
            }
            return TextSuffix.buildWithText("", "", new StringBuilder(), headerValue);
        }
        int contentLength = contentLength(httpResponse);
        if (contentLength <= 0) {
            if (VideoCacheConfig.debugEnabled) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + contentLength);
            }
            return IntSuffix.buildWithInt("", "", new StringBuilder(), contentLength);
        }
        // With z set, a header must be present and contain the decoded marker, so an absent header
        // (null) fails.
        if (z) {
            String rangeValue = httpResponse.getHeaderValue(StringDecoder.decode("", ""), null);
            if (rangeValue == null || !rangeValue.contains(StringDecoder.decode("", ""))) {
                if (VideoCacheConfig.debugEnabled) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + rangeValue);
                }
                return TextSuffix.buildWithText("", "", new StringBuilder(), rangeValue);
            }
        }
        // With z2 set, the response must also expose a body stream.
        if (z2 && httpResponse.getBodyStream() == null) {
            if (VideoCacheConfig.debugEnabled) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            return StringDecoder.decode("", "");
        }
        return null;
    }

    // On the main thread the task goes to the thread pool, otherwise it runs directly.
    public static void postTask(NamedRunnable task) {
        // A null task is ignored. Off the main thread the task runs synchronously, so postTask
        // returns only after it finishes.
        if (task != null) {
            if (isMainThread()) {
                ThreadPools.executeFast(task);
                if (VideoCacheConfig.debugEnabled) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    return;
                }
                return;
            }
            task.run();
            if (VideoCacheConfig.debugEnabled) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
    }

    /**
     * On the main thread the runnable runs immediately, inline; otherwise it is posted and runs
     * later, after postTask's caller has moved on.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (runnable != null) {
            if (isMainThread()) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }
    }

    /**
     * Returns null for null or empty input. Otherwise it removes entries whose name exactly
     * equals, case-sensitively, one of four decoded names, and returns the same list. The list
     * must therefore be mutable.
     */
    public static List<HeaderField> pruneHeaders(List<HeaderField> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        if (VideoCacheConfig.debugEnabled) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                HeaderField headerField = list.get(i);
                if (headerField != null) {
                    String a = StringDecoder.decode("", "");
                    StringBuilder sb = new StringBuilder();
                    BuilderAppender.appendWithText(sb, headerField.name, "", "");
                    sb.append(headerField.name);
                    Log.i(a, sb.toString());
                }
            }
        }
        // Matches are collected first and removed afterwards with removeAll, because removing
        // inside the for-each loop would throw ConcurrentModificationException.
        ArrayList arrayList = new ArrayList();
        for (HeaderField headerField2 : list) {
            if (StringDecoder.decode("", "").equals(headerField2.name) || StringDecoder.decode("", "").equals(headerField2.name) || StringDecoder.decode("", "").equals(headerField2.name) || StringDecoder.decode("", "").equals(headerField2.name)) {
                arrayList.add(headerField2);
            }
        }
        list.removeAll(arrayList);
        if (VideoCacheConfig.debugEnabled) {
            int size2 = list.size();
            for (int i2 = 0; i2 < size2; i2++) {
                HeaderField headerField3 = list.get(i2);
                if (headerField3 != null) {
                    String a2 = StringDecoder.decode("", "");
                    StringBuilder sb2 = new StringBuilder();
                    BuilderAppender.appendWithText(sb2, headerField3.name, "", "");
                    sb2.append(headerField3.value);
                    Log.i(a2, sb2.toString());
                }
            }
        }
        return list;
    }

    /**
     * Null or empty gives null, as does any Throwable while copying; entries follow the map's
     * iteration order.
     */
    public static List<HeaderField> toHeaderList(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        try {
            Set<Map.Entry<String, String>> entrySet = map.entrySet();
            ArrayList<HeaderField> arrayList = new ArrayList<>();
            for (Map.Entry<String, String> entry : entrySet) {
                arrayList.add(new HeaderField(entry.getKey(), entry.getValue()));
            }
            return arrayList;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * A cached entry for (str, i) is returned as is. On a miss a new entry is built and stored
     * only if contentLength > 0 and the decoded header is non-empty; otherwise null is returned
     * and nothing is cached. httpResponse must be non-null on a miss.
     */
    public static CacheEntry loadCache(HttpResponse httpResponse, CacheConfig cacheConfig, String str, int i) {
        HttpResponse httpResponse2 = httpResponse;
        String str2 = str;
        int i2 = i;
        CacheEntry cacheEntry = cacheConfig.get(str2, i2);
        if (cacheEntry != null) {
            return cacheEntry;
        }
        int contentLength = contentLength(httpResponse);
        String headerValue = httpResponse2.getHeaderValue(StringDecoder.decode("", ""), null);
        if (contentLength <= 0 || TextUtils.isEmpty(headerValue)) {
            return null;
        }
        // Request URL and headers stay empty when the response carries no request.
        String str3 = "";
        String str4 = str3;
        HttpRequest request = httpResponse.getRequest();
        if (request != null) {
            str4 = request.url;
            str3 = joinHeaderMap(request.headers);
        }
        String joinHeaders = joinHeaders(httpResponse2.getHeaders());
        String str5 = "";
        // A JSON failure leaves the extra string empty; the entry is still created and stored.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode("", ""), str4);
            jSONObject.put(StringDecoder.decode("", ""), str3);
            jSONObject.put(StringDecoder.decode("", ""), joinHeaders);
            str5 = jSONObject.toString();
        } catch (Throwable unused) {
        }
        CacheEntry cacheEntry2 = new CacheEntry(str2, headerValue, contentLength, i2, str5);
        cacheConfig.put(cacheEntry2);
        return cacheEntry2;
    }

    /**
     * Null gives false; otherwise true for a decoded prefix, or for an exact match with one of two
     * decoded strings.
     */
    public static boolean isValidUrl(String str) {
        return str != null && (str.startsWith(StringDecoder.decode("", "")) || StringDecoder.decode("", "").equals(str) || StringDecoder.decode("", "").equals(str));
    }
}
