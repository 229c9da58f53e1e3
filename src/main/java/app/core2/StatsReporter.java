/*
 * Collects client statistics events into an in-memory batch and uploads them periodically.
 * recordEvent initializes the reporter on first use; if sampling is on, that reads the app version
 * and installed version code and schedules this runnable at a fixed rate. Each recorded snapshot
 * becomes an event, wrapped in a batch item and appended to the shared stats builder, up to a
 * limit set by a flag. run uploads the queued items when there are any and clears them after a
 * successful send. A static sampling decision, made once per process, gates initialization,
 * recording and upload, and every instance method holds this object's lock.
 */
package app.core2;

import android.content.Context;
import android.os.Binder;
import android.os.Build;

import ads.webview.AdServices;
import app.common.AvailabilityChecker;
import debugger.AppInfoUtil;
import app.core2.ShaderRepository;
import stringtable.StringDecoder;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import app.base.ClientIdentity;

public final class StatsReporter implements Runnable {
    /**
     * Null until the first isSamplingEnabled call, then fixed for the process and shared by all
     * instances.
     */
    public static Boolean samplingDecision;
    public final StorageRepository cache;
    public final AdConfig appInfo;
    public String appVersion;
    public final Context context;
    /**
     * Set by the first initialize call, so scheduling happens at most once per instance.
     */
    public boolean initialized = false;
    /**
     * Filled from getInstalledVersionCode in initialize and copied into every event.
     */
    public int sessionId;
    /**
     * Holds the queued batch items between uploads; only the synchronized methods touch it.
     */
    public final ClientStatsBuilder stats = ClientStatsProto.newBuilder();
    public final PackageResolver timeProvider;

    public StatsReporter(Context context, AdConfig appInfo, StorageRepository cache, PackageResolver clock) {
        this.context = context;
        this.appInfo = appInfo;
        this.cache = cache;
        this.timeProvider = clock;
    }

    /**
     * The method is synchronized on the class and also locks the class explicitly; the inner block
     * re-enters the same lock, so the decision is drawn once. With enabled true and sampleRate
     * 0.1, a Math.random() value below 0.1 makes it true; with enabled false, no random value is
     * drawn.
     */
    public static synchronized boolean isSamplingEnabled() {
        boolean booleanValue;
        synchronized (StatsReporter.class) {
            if (samplingDecision == null) {
                if (!((Boolean) SamplingConfig.enabled.value()).booleanValue()) {
                    samplingDecision = false;
                } else {
                    double doubleValue = ((Double) SamplingConfig.sampleRate.value()).doubleValue();
                    samplingDecision = Double.valueOf(Math.random()).doubleValue() < doubleValue;
                }
            }
            booleanValue = samplingDecision.booleanValue();
        }
        return booleanValue;
    }

    public final synchronized void recordEvent(ConfigSnapshot configSnapshot) {
        // Initialization happens here on the first record, so recording works even if nothing else
        // started the reporter.
        if (!this.initialized) {
            initialize();
        }
        if (isSamplingEnabled()) {
            // Drops the snapshot when it is null or the batch already holds MAX_QUEUED_STATS
            // items. For example, with a limit of 100 and 100 queued, new events are ignored until
            // an upload clears the batch.
            if (configSnapshot != null && ((ClientStatsProto) this.stats.message).getItemsCount() < ((Integer) ShaderRepository.instance.flagReader.read(ConstantTable.MAX_QUEUED_STATS)).intValue()) {
                MessageBuilder batchBuilder = BatchProto.newBuilder();
                MessageBuilder eventBuilder = StatsEventProto.newBuilder();
                // Each setter below is preceded by ensureOwnCopy on the same builder; keep that
                // pairing when adding fields.
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setAdCount((StatsEventProto) eventBuilder.message, configSnapshot.adCount);
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setIsLive((StatsEventProto) eventBuilder.message, configSnapshot.isLive);
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setDurationMs((StatsEventProto) eventBuilder.message, configSnapshot.durationMs);
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setPlatform((StatsEventProto) eventBuilder.message);
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setAppId((StatsEventProto) eventBuilder.message, this.appInfo.name);
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setAppVersion((StatsEventProto) eventBuilder.message, this.appVersion);
                String release = Build.VERSION.RELEASE;
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setOsVersion((StatsEventProto) eventBuilder.message);
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setOsType((StatsEventProto) eventBuilder.message);
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setMaxBitrate((StatsEventProto) eventBuilder.message, configSnapshot.maxBitrate);
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setStartOffset((StatsEventProto) eventBuilder.message, configSnapshot.startOffset);
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setSessionId((StatsEventProto) eventBuilder.message, this.sessionId);
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setBufferSize((StatsEventProto) eventBuilder.message, configSnapshot.bufferSize);
                String title = configSnapshot.title;
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setTitle((StatsEventProto) eventBuilder.message, title);
                String author = configSnapshot.author;
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setAuthor((StatsEventProto) eventBuilder.message, author);
                String genre = configSnapshot.genre;
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setGenre((StatsEventProto) eventBuilder.message, genre);
                // The stored record is looked up by the snapshot's genre; a missing record or
                // missing identity gives an empty client identity string.
                StoredRecord record = this.cache.lookup(configSnapshot.genre);
                ClientIdentity identity = null;
                String clientIdentity = (record == null || (identity = record.identity) == null) ? "" : identity.toString();
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setClientIdentity((StatsEventProto) eventBuilder.message, clientIdentity);
                String coverUrl = configSnapshot.coverUrl;
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setCoverUrl((StatsEventProto) eventBuilder.message, coverUrl);
                String category = configSnapshot.category;
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setCategory((StatsEventProto) eventBuilder.message, category);
                String mimeType = configSnapshot.mimeType;
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setMimeType((StatsEventProto) eventBuilder.message, mimeType);
                String language = configSnapshot.language;
                eventBuilder.ensureOwnCopy();
                StatsEventProto.setLanguage((StatsEventProto) eventBuilder.message, language);
                // The finished event is nested in a batch item, which is then appended to the
                // running stats message.
                StatsEventProto eventProto = (StatsEventProto) eventBuilder.build();
                batchBuilder.ensureOwnCopy();
                BatchProto.setEvent((BatchProto) batchBuilder.message, eventProto);
                MessageBuilder messageBuilder = this.stats;
                BatchProto item = (BatchProto) batchBuilder.build();
                messageBuilder.ensureOwnCopy();
                ClientStatsProto.addItem((ClientStatsProto) messageBuilder.message, item);
            }
        }
    }

    public final synchronized void initialize() {
        if (!this.initialized) {
            this.initialized = true;
            // When sampling is off, the reporter is still marked initialized, so nothing is
            // scheduled and later calls do not try again.
            if (isSamplingEnabled()) {
                AppInfoUtil appInfoUtil = AdServices.instance.appInfoUtil;
                this.appVersion = AppInfoUtil.getMetaValue(this.context);
                this.sessionId = AvailabilityChecker.INSTANCE.getInstalledVersionCode(this.context);
                // The flag value is both the initial delay and the period; for example, 60000
                // first runs after one minute and then every minute, each time calling run on this
                // instance.
                long intervalMs = (long) ((Integer) ShaderRepository.instance.flagReader.read(ConstantTable.STATS_UPLOAD_INTERVAL_MS)).intValue();
                BackgroundExecutors.scheduler.scheduleAtFixedRate(this, intervalMs, intervalMs, TimeUnit.MILLISECONDS);
            }
        }
    }

    public final synchronized void uploadStats() {
        try {
            // Serializes all queued items into one request for the URL read from STATS_UPLOAD_URL,
            // along with the constant 60000 and an empty HashMap.
            ProcessedResponse processedResponse = new ProcessedResponse((String) ShaderRepository.instance.flagReader.read(ConstantTable.STATS_UPLOAD_URL), 60000, new HashMap(), ((ClientStatsProto) this.stats.build()).toBytes(), StringDecoder.decode("", ""), false);
            Context context = this.context;
            String appId = this.appInfo.name;
            Binder.getCallingUid();
            new HttpSender(context, appId).send(processedResponse);
            MessageBuilder messageBuilder = this.stats;
            messageBuilder.ensureOwnCopy();
            // Items are cleared only after send returns without throwing, so other failures keep
            // them for the next run.
            ClientStatsProto.clearItems((ClientStatsProto) messageBuilder.message);
        } catch (Exception e) {
            // A RequestException with code 3 also drops the queued items; any other exception
            // leaves them in place and is reported.
            if ((e instanceof RequestException) && ((RequestException) e).code == 3) {
                MessageBuilder messageBuilder = this.stats;
                messageBuilder.ensureOwnCopy();
                ClientStatsProto.clearItems((ClientStatsProto) messageBuilder.message);
                return;
            }
            AdServices.instance.runtimeInfo.reportException(e, StringDecoder.decode("", ""));
        }
    }

    @Override
    public final synchronized void run() {
        // Skips the upload when sampling is off or nothing is queued.
        if (isSamplingEnabled() && ((ClientStatsProto) this.stats.message).getItemsCount() != 0) {
            uploadStats();
        }
    }
}
