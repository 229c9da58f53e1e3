package app.core2;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import app.cache.PrefetchCache;
import app.io.IoUtils;
import app.core2.ShaderRepository;
import ads.webview.AdServices;
import app.util.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public final class CachingDataSource implements Payload {
    public final Context context;
    public final Payload upstream;
    public final TransferListener listener;
    public final FetchStats stats;
    public final String cacheKey;
    public final int cacheFlags;

    public boolean mFromCache;
    public boolean mFullyCached;
    public boolean mDirtyFlag;
    public long mLengthFromCache;
    public final AtomicLong mLengthFromNetwork;

    public Uri uri;
    public boolean opened;
    public boolean mCacheChecked;
    public final boolean skipCache;

    public InputStream stream;
    public ListenableFuture pendingCallback;

    public volatile DeepLinkInfo cacheEntry;

    public CachingDataSource(
            Context context,
            Payload upstream,
            String cacheKey,
            int cacheFlags,
            TransferListener listener,
            FetchStats stats
    ) {
        this.context = context;
        this.upstream = upstream;
        this.listener = listener;
        this.stats = stats;
        this.cacheKey = cacheKey;
        this.cacheFlags = cacheFlags;

        this.mFromCache = false;
        this.mCacheChecked = false;
        this.mFullyCached = false;
        this.mDirtyFlag = false;
        this.mLengthFromCache = 0;
        this.mLengthFromNetwork = new AtomicLong(-1L);
        this.pendingCallback = null;

        this.skipCache = (Boolean) ShaderRepository.instance.settings.get(PersistentConfig.skipCacheFlag);
    }

    @Override
    public final void close() throws IOException {
        if (!opened) {
            throw new IOException(StringTable.Decoder.decode("",
                    ""));
        }
        opened = false;
        uri = null;

        if (stream != null) {
            IoUtils.closeQuietly(stream);
            stream = null;
        } else {
            upstream.close();
        }
    }

    @Override
    public final int read(byte[] target, int offset, int length) throws IOException {
        if (!opened) {
            throw new IOException(StringTable.Decoder.decode("", ""));
        }

        int bytesRead;
        if (stream != null) {
            bytesRead = stream.read(target, offset, length);
        } else {
            bytesRead = upstream.read(target, offset, length);
        }

        if (!skipCache || stream != null) {
            if (listener != null) {
                listener.onBytesTransferred(bytesRead);
            }
        }

        return bytesRead;
    }

    @Override
    public final long open(DataRequest dataRequest) throws IOException {
        if (opened) {
            throw new IOException(StringTable.Decoder.decode("",
                    ""));
        }
        opened = true;
        uri = dataRequest.uri;

        if (!skipCache) {
            notifyTransferStart(dataRequest);
        }

        cacheEntry = DeepLinkInfo.parse(dataRequest.uri);

        boolean cacheEnabled = (Boolean) ShaderRepository.instance.settings.get(PersistentConfig.cacheEnabledFlag);

        if (cacheEnabled) {
            if (cacheEntry != null) {
                cacheEntry.extraNumber = dataRequest.absolutePosition;
                cacheEntry.extraText = AdformatMapper.normalize(cacheKey);
                cacheEntry.extraCode = cacheFlags;

                long fetchTimeoutMs = cacheEntry.queryFlag
                        ? (Long) ShaderRepository.instance.settings.get(PersistentConfig.longTimeoutMs)
                        : (Long) ShaderRepository.instance.settings.get(PersistentConfig.shortTimeoutMs);

                boolean success = false;
                long requestStart = SystemClock.elapsedRealtime();
                Future future = PrefetchCache.fetch(context, cacheEntry);
                try {
                    CacheLookup cacheEntry = (CacheLookup) future.get(fetchTimeoutMs, TimeUnit.MILLISECONDS);
                    success = true;
                    mFromCache = cacheEntry.fromCache;
                    mFullyCached = cacheEntry.fullyCached;
                    mDirtyFlag = cacheEntry.dirtyFlag;
                    mLengthFromCache = cacheEntry.bytesRead;
                    if (!shouldBypassCache()) {
                        stream = cacheEntry.stream;

                        if (skipCache) {
                            notifyTransferStart(dataRequest);
                        }

                        return -1L;
                    }
                } catch (ExecutionException | TimeoutException e) {
                    future.cancel(true);
                } catch (InterruptedException e) {
                    future.cancel(true);
                    Thread.currentThread().interrupt();
                } finally {
                    // success only reflects whether the lookup itself completed
                    long elapsed = SystemClock.elapsedRealtime() - requestStart;
                    stats.fetchDuration.set(success, elapsed);
                    mCacheChecked = success;
                    DebugLog.logChunked(StringTable.Decoder.decode("", "") + elapsed
                            + StringTable.Decoder.decode("", ""));
                }
            }
        } else {
            CacheLookup legacyCacheEntry = null;

            if (cacheEntry != null) {
                cacheEntry.extraNumber = dataRequest.absolutePosition;
                cacheEntry.extraText = AdformatMapper.normalize(cacheKey);
                cacheEntry.extraCode = cacheFlags;

                MediaCacheClient cache = AdServices.instance.cache;
                legacyCacheEntry = cache.lookup(cacheEntry);
            }

            if (legacyCacheEntry != null && legacyCacheEntry.stream != null) {
                mFromCache = legacyCacheEntry.fromCache;
                mFullyCached = legacyCacheEntry.fullyCached;
                mDirtyFlag = legacyCacheEntry.dirtyFlag;
                mLengthFromCache = legacyCacheEntry.bytesRead;
                mCacheChecked = true;

                if (!shouldBypassCache()) {
                    stream = legacyCacheEntry.stream;

                    if (skipCache) {
                        notifyTransferStart(dataRequest);
                    }

                    return -1L;
                }
            }
        }

        mCacheChecked = false;

        DataRequest requestToUse = dataRequest;
        if (cacheEntry != null) {
            requestToUse = new DataRequest(
                    Uri.parse(cacheEntry.queryValue),
                    dataRequest.position,
                    dataRequest.absolutePosition,
                    dataRequest.length
            );
        }
        long length = upstream.open(requestToUse);

        return length;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    public final boolean shouldBypassCache() {
        if (!skipCache) return false;

        boolean bypassWhenUncached = (Boolean) ShaderRepository.instance.settings.get(PersistentConfig.bypassWhenUncached);
        if (bypassWhenUncached && !mFullyCached) return true;

        boolean bypassWhenDirty = (Boolean) ShaderRepository.instance.settings.get(PersistentConfig.bypassWhenDirty);
        if (bypassWhenDirty && !mDirtyFlag) return true;

        return false;
    }

    public final void notifyTransferStart(DataRequest dataRequest) {
        if (listener != null) {
            listener.onTransferStart(this);
        }
    }
}
