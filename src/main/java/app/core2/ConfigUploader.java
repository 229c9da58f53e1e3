package app.core2;

import android.content.Context;

import app.http.HttpRequester;
import app.strings.StringDecoder;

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
                    Map map = (Map) obj;
                    Objects.requireNonNull(session);
                    ListenableFuture result;
                    try {
                        if (map != null) {
                            for (String key : (Set<String>) map.keySet()) {
                                String json = (String) map.get(key);
                                JSONArray array = new JSONObject(json)
                                        .optJSONArray(StringDecoder.decode("", ""));
                                if (array != null) {
                                    synchronized (session.lock) {
                                        int length = array.length();
                                        ProtoBuilder entryBuilder;
                                        synchronized (session.lock) {
                                            entryBuilder = (EntryBuilder) session.builders.get(key);
                                        }
                                        if (entryBuilder == null) {
                                            BufferUtil.debugLog(StringDecoder.decode("",
                                                    "") + key);
                                            continue;
                                        }
                                        boolean added = false;
                                        for (int i = 0; i < length; i++) {
                                            String value = array.getJSONObject(i)
                                                    .getString(StringDecoder.decode("", ""));
                                            entryBuilder.ensureOwnCopy();
                                            ReportEntry.addValue((ReportEntry) entryBuilder.message, value);
                                        }
                                        boolean hadResults = session.hasResults;
                                        if (length > 0) {
                                            added = true;
                                        }
                                        session.hasResults = added | hadResults;
                                    }
                                }
                            }
                        }
                        if (session.hasResults) {
                            synchronized (session.lock) {
                                ProtoBuilder reportBuilder = session.reportBuilder;
                                reportBuilder.ensureOwnCopy();
                                Report.setStatus((Report) reportBuilder.message, 10);
                            }
                        }
                        boolean hasResults = session.hasResults;
                        if (hasResults && session.settings.uploadOnResults
                                || session.forceUpload && session.settings.uploadOnForce
                                || !hasResults && session.settings.uploadWhenEmpty) {
                            synchronized (session.lock) {
                                Iterator iterator = session.builders.values().iterator();
                                while (iterator.hasNext()) {
                                    ProtoBuilder entryBuilder = (EntryBuilder) iterator.next();
                                    ProtoBuilder reportBuilder = session.reportBuilder;
                                    ReportEntry entry = (ReportEntry) entryBuilder.build();
                                    reportBuilder.ensureOwnCopy();
                                    Report.addEntry((Report) reportBuilder.message, entry);
                                }
                                ProtoBuilder reportBuilder = session.reportBuilder;
                                ArrayList primaryItems = session.primaryItems;
                                reportBuilder.ensureOwnCopy();
                                Report.addAllPrimaryItems((Report) reportBuilder.message, primaryItems);
                                ProtoBuilder reportBuilder2 = session.reportBuilder;
                                ArrayList secondaryItems = session.secondaryItems;
                                reportBuilder2.ensureOwnCopy();
                                Report.addAllSecondaryItems((Report) reportBuilder2.message, secondaryItems);
                                if ((Boolean) DebugFlags.VERBOSE_LOGGING.getValue()) {
                                    String primaryText = ((Report) session.reportBuilder.message).getPrimaryText();
                                    String secondaryText = ((Report) session.reportBuilder.message).getSecondaryText();
                                    String header = StringDecoder.decode("", "") + primaryText
                                            + StringDecoder.decode("", "") + secondaryText
                                            + StringDecoder.decode("", "");
                                    StringBuilder builder = new StringBuilder(header);
                                    for (Iterator entries = Collections.unmodifiableList(((Report) session.reportBuilder.message).getEntriesList()).iterator(); entries.hasNext();) {
                                        ReportEntry entry = (ReportEntry) entries.next();
                                        builder.append(StringDecoder.decode("", ""));
                                        builder.append(entry.getName());
                                        builder.append(StringDecoder.decode("", ""));
                                        builder.append(entry.getDetails());
                                    }
                                    BufferUtil.debugLog(builder.toString());
                                }
                                byte[] payload = ((Report) session.reportBuilder.build()).toByteArray();
                                String uploadUrl = session.settings.uploadUrl;
                                Context context = session.context;
                                ListenableFuture request = new HttpRequester(context).send(1, uploadUrl, null, payload);
                                if ((Boolean) DebugFlags.VERBOSE_LOGGING.getValue()) {
                                    RequestLogger logger = RequestLogger.INSTANCE;
                                    ListeningExecutorService executor = BackgroundExecutors.IO;
                                    ((ObservableFuture) request).addListener(logger, executor);
                                }
                                result = Futures.transform(request, UploadResultMapper.INSTANCE, BackgroundExecutors.IMMEDIATE);
                            }
                        } else {
                            result = Futures.immediateFuture(null);
                        }
                    } catch (JSONException e) {
                        if ((Boolean) DebugFlags.VERBOSE_LOGGING.getValue()) {
                            ErrorReporter.report(StringDecoder.decode("", ""), e);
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
                    if (config == null || config.getPayload() == null) {
                        String message = StringDecoder.decode("",
                                "");
                        throw new CodedException2(1, message);
                    }
                    return future;
                }
            default:
                return Futures.immediateFuture(StreamUtils.readFully((InputStream) obj));
        }
    }
}
