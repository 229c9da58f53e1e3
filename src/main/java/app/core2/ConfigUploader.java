/*
 * Implements one ResponseParser2 whose branch is picked by kind. Kind 0 merges JSON results into
 * an analytics session and may upload the session report. Kind 1 checks a Config and passes a
 * stored future through, and any other kind reads a stream fully. In the upload path, parsed
 * strings are appended to per-key request builders in session.events, and the report in
 * session.eventBuilder is assembled under session.lock, serialized and posted. The response is
 * then mapped by UploadResultMapper.
 */
package app.core2;

import android.content.Context;

import app.http.HttpRequester;
import app.strings.StringDecoder;
import app.util.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigUploader implements ResponseParser2 {
    /**
     * Selects the branch in apply, and target's type must match it: an AnalyticsSession for 0 and
     * a ListenableFuture for 1. A mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ConfigUploader(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws CodedException2, IOException {
        switch (this.kind) {
            case 0:
                {
                    AnalyticsSession session = (AnalyticsSession) this.target;
                    // obj maps each event key to a JSON text. A null map skips merging, so
                    // collecting keeps its earlier value and the upload decision below still runs.
                    Map map = (Map) obj;
                    Objects.requireNonNull(session);
                    ListenableFuture result;
                    try {
                        if (map != null) {
                            for (String key : (Set<String>) map.keySet()) {
                                String json = (String) map.get(key);
                                // A key whose JSON lacks the array is passed over. Malformed JSON
                                // here, or an element without the string field read below, jumps
                                // to the JSONException handler, and strings already added to a
                                // builder stay there.
                                JSONArray array = new JSONObject(json)
                                        .optJSONArray(StringDecoder.decode("", ""));
                                if (array != null) {
                                    synchronized (session.lock) {
                                        int length = array.length();
                                        MessageBuilder entryBuilder;
                                        synchronized (session.lock) {
                                            entryBuilder = (MessageBuilder) session.events.get(key);
                                        }
                                        // Keys with no builder in session.events are logged and
                                        // skipped; no builder is created for them.
                                        if (entryBuilder == null) {
                                            DebugLog.logChunked(StringDecoder.decode("",
                                                    "") + key);
                                            continue;
                                        }
                                        boolean added = false;
                                        for (int i = 0; i < length; i++) {
                                            String value = array.getJSONObject(i)
                                                    .getString(StringDecoder.decode("", ""));
                                            entryBuilder.ensureOwnCopy();
                                            RequestProto.addItem((RequestProto) entryBuilder.message, value);
                                        }
                                        // collecting only ever turns on here. For example, false
                                        // with a two-element array becomes true, while an empty
                                        // array leaves it as it was.
                                        boolean hadResults = session.collecting;
                                        if (length > 0) {
                                            added = true;
                                        }
                                        session.collecting = added | hadResults;
                                    }
                                }
                            }
                        }
                        // Status 10 is written to the report whenever results have been collected,
                        // whether or not an upload follows.
                        if (session.collecting) {
                            synchronized (session.lock) {
                                MessageBuilder reportBuilder = session.eventBuilder;
                                reportBuilder.ensureOwnCopy();
                                AdRequestProto.setStatus((AdRequestProto) reportBuilder.message, 10);
                            }
                        }
                        boolean hasResults = session.collecting;
                        // Uploads in three cases: there are results and uploadOnResults is set,
                        // the session is terminated and uploadOnForce is set, or there are none
                        // and uploadWhenEmpty is set. Otherwise the result is an immediate null
                        // future.
                        if (hasResults && session.settings.uploadOnResults
                                || session.terminated && session.settings.uploadOnForce
                                || !hasResults && session.settings.uploadWhenEmpty) {
                            synchronized (session.lock) {
                                // Each event builder is built and appended to the report, followed
                                // by the pending request and view lists as linked and tracked
                                // items.
                                Iterator iterator = session.events.values().iterator();
                                while (iterator.hasNext()) {
                                    MessageBuilder entryBuilder = (MessageBuilder) iterator.next();
                                    MessageBuilder reportBuilder = session.eventBuilder;
                                    RequestProto entry = (RequestProto) entryBuilder.build();
                                    reportBuilder.ensureOwnCopy();
                                    AdRequestProto.addItems((AdRequestProto) reportBuilder.message, entry);
                                }
                                MessageBuilder reportBuilder = session.eventBuilder;
                                ArrayList primaryItems = session.pendingRequests;
                                reportBuilder.ensureOwnCopy();
                                AdRequestProto.addAllLinkedItems((AdRequestProto) reportBuilder.message, primaryItems);
                                MessageBuilder reportBuilder2 = session.eventBuilder;
                                ArrayList secondaryItems = session.pendingViews;
                                reportBuilder2.ensureOwnCopy();
                                AdRequestProto.addAllTrackedItems((AdRequestProto) reportBuilder2.message, secondaryItems);
                                if ((Boolean) DebugFlags.VERBOSE_LOGGING.resolve()) {
                                    String primaryText = ((AdRequestProto) session.eventBuilder.message).getPackageName();
                                    String secondaryText = ((AdRequestProto) session.eventBuilder.message).getLabel();
                                    String header = StringDecoder.decode("", "") + primaryText
                                            + StringDecoder.decode("", "") + secondaryText
                                            + StringDecoder.decode("", "");
                                    StringBuilder builder = new StringBuilder(header);
                                    for (Iterator entries = Collections.unmodifiableList(((AdRequestProto) session.eventBuilder.message).getItemsList()).iterator(); entries.hasNext();) {
                                        RequestProto entry = (RequestProto) entries.next();
                                        builder.append(StringDecoder.decode("", ""));
                                        builder.append(entry.getName());
                                        builder.append(StringDecoder.decode("", ""));
                                        builder.append(entry.getItemCount());
                                    }
                                    DebugLog.logChunked(builder.toString());
                                }
                                // The report is serialized and sent to settings.uploadUrl with the
                                // app context. With verbose logging, RequestLogger is attached on
                                // the IO executor, and the response is mapped on the immediate
                                // executor.
                                byte[] payload = ((AdRequestProto) session.eventBuilder.build()).toByteArray();
                                String uploadUrl = session.settings.uploadUrl;
                                Context context = session.appContext;
                                ListenableFuture request = new HttpRequester(context).send(1, uploadUrl, null, payload);
                                if ((Boolean) DebugFlags.VERBOSE_LOGGING.resolve()) {
                                    RequestLogger logger = RequestLogger.INSTANCE;
                                    ListeningExecutorService executor = BackgroundExecutors.IO;
                                    request.addListener(logger, executor);
                                }
                                result = Futures.transform(request, UploadResultMapper.INSTANCE, BackgroundExecutors.IMMEDIATE);
                            }
                        } else {
                            result = Futures.immediateFuture(null);
                        }
                    } catch (JSONException e) {
                        if ((Boolean) DebugFlags.VERBOSE_LOGGING.resolve()) {
                            DebugLog.logWithThrowable(StringDecoder.decode("", ""), e);
                        }
                        String message = StringDecoder.decode("",
                                "");
                        Exception failure = new Exception(message);
                        result = new FailedFuture(failure);
                    }
                    return result;
                }
            case 1:
                {
                    ListenableFuture future = (ListenableFuture) this.target;
                    Config config = (Config) obj;
                    // A missing Config or ad config fails with code 1. Otherwise the stored future
                    // is returned unchanged, and the Config itself is not kept.
                    if (config == null || config.getAdConfig() == null) {
                        String message = StringDecoder.decode("",
                                "");
                        throw new CodedException2(1, message);
                    }
                    return future;
                }
            default:
                // Reads the whole stream and wraps the bytes in a completed future.
                return Futures.immediateFuture(StreamUtils.readFully((InputStream) obj));
        }
    }
}
