/*
 * Downloads one video into a local cache file for every callback registered on the same request,
 * resuming from whatever the temporary file already holds. addListener either reports an already
 * cached file at once or starts a single asynchronous HTTP call. The response is streamed into the
 * temporary file in 8192-byte blocks and, for a full download that reaches the expected size,
 * renamed onto the final cache file. Listeners hear of progress, completion on cancellation, or
 * errors, always under a lock on the CacheCallback class. Every finished, failed or skipped path
 * ends with CacheManager.cancelTask dropping the task from the shared map.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.VideoSdk;
import com.bykv.vk.openvk.component.video.api.cache.CacheListener.CacheCallback;
import com.bykv.vk.openvk.component.video.api.log.VideoLogger;
import com.bykv.vk.openvk.component.video.api.media.VideoRequest;
import com.bykv.vk.openvk.component.video.media.CacheFiles;
import com.bytedance.sdk.component.net.request.Call2;
import com.bytedance.sdk.component.net.request.Callback;
import com.bytedance.sdk.component.net.request.HttpClient;
import com.bytedance.sdk.component.net.request.Request;
import com.bytedance.sdk.component.net.request.Response;
import com.bytedance.sdk.component.net.request.ResponseBody;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stringtable.StringDecoder;

public class CacheDownloadTask {
    /**
     * Callbacks for every caller registered on this file hash. Additions made while a download
     * runs, and every notification loop, synchronize on CacheCallback.class, a lock shared by all
     * tasks.
     */
    private final List<CacheCallback> listeners;
    /**
     * Finished file; its existence alone makes addListener treat the video as cached.
     */
    private File cacheFile;
    /**
     * Partial download target. Its current length is the resume offset, and it is renamed to
     * cacheFile once a full download completes.
     */
    private File tempFile;
    /**
     * Set by CacheManager.cancelTask from another thread and polled after each read in the
     * download loop, hence volatile.
     */
    private volatile boolean cancelled = false;
    private VideoRequest model;
    private Context context;
    /**
     * Becomes true once startDownload is triggered, so later addListener calls only join the
     * listener list instead of starting another request.
     */
    private volatile boolean downloading;

    public CacheDownloadTask(Context context, VideoRequest model) {
        this.tempFile = null;
        this.cacheFile = null;
        this.listeners = new ArrayList<>();
        this.downloading = false;
        this.context = context;
        this.model = model;
        // Both paths come from the request's cache directory and file hash, so every task for the
        // same hash works on the same files.
        this.tempFile = CacheFiles.getHashedFile(model.getCacheDir(), model.getFileHash());
        this.cacheFile = CacheFiles.getFileInDir(model.getCacheDir(), model.getFileHash());
    }

    /**
     * A failed rename is turned into an IOException only so it gets logged; the temp file then
     * stays where it is.
     */
    private void renameToCacheFile() {
        try {
            if (!this.tempFile.renameTo(this.cacheFile)) {
                throw new IOException(StringDecoder.decode("", "") + this.tempFile + StringDecoder.decode("", "") + this.cacheFile + StringDecoder.decode("", ""));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            VideoLogger.info(StringDecoder.decode("", ""), throwable.getMessage());
        }
    }

    /**
     * Uses the SDK's shared net client as a template when one is set, otherwise a new builder,
     * then applies the request's millisecond timeouts. Enqueues one GET whose callbacks run off
     * the calling thread.
     */
    private void startDownload() {
        HttpClient.Builder builder;
        if (VideoSdk.getNetClient() != null) {
            builder = VideoSdk.getNetClient().newBuilder();
        } else {
            builder = new HttpClient.Builder(StringDecoder.decode("", ""));
        }

        builder.connectTimeout(this.model.getConnectTimeout(), TimeUnit.MILLISECONDS).readTimeout(this.model.getReadTimeout(), TimeUnit.MILLISECONDS).writeTimeout(this.model.getWriteTimeout(), TimeUnit.MILLISECONDS);

        HttpClient client = builder.build();

        Request.Builder requestBuilder = new Request.Builder();

        // Bytes already on disk. This serves as the resume offset in the header, the base of the
        // expected total length and the first write position.
        long tempLength = this.tempFile.length();

        // For full downloads the header value embeds only the offset; for preloads it also appends
        // getPreloadSize().
        if (this.model.isFullDownload()) {
            requestBuilder.addHeader(
                    StringDecoder.decode("", ""), StringDecoder.decode("", "") + tempLength + StringDecoder.decode("", "")).setTag(this.model.getUrl()).get().build();
        } else {
            requestBuilder.addHeader(
                    StringDecoder.decode("", ""), StringDecoder.decode("", "") + tempLength + StringDecoder.decode("", "") + this.model.getPreloadSize()).setTag(this.model.getUrl()).get().build();
        }

        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call2 call, final IOException e) {
                // Network failures are reported with code 601, and the task is removed so a later
                // register creates a fresh one.
                CacheDownloadTask.notifyErrorOf(CacheDownloadTask.this, CacheDownloadTask.accessModel(CacheDownloadTask.this), 601, e.getMessage());
                CacheManager.cancelTask(CacheDownloadTask.accessModel(CacheDownloadTask.this));
            }

            @Override
            public void onResponse(final Call2 call, final Response response) throws IOException {
                RandomAccessFile outputStream = null;
                ResponseBody responseBody = null;
                InputStream inputStream = null;
                try {
                    if (response == null) {
                        CacheDownloadTask.notifyErrorOf(CacheDownloadTask.this, CacheDownloadTask.accessModel(CacheDownloadTask.this), 601, StringDecoder.decode("", ""));
                        return;
                    }
                    // A non-successful response reports the server's code and message; the finally
                    // block still closes everything and removes the task.
                    final boolean success = response.isSuccessful();
                    if (success) {
                        responseBody = response.body();
                    } else {
                        CacheDownloadTask.notifyErrorOf(CacheDownloadTask.this, CacheDownloadTask.accessModel(CacheDownloadTask.this), response.code(), response.message());
                        return;
                    }
                    long totalLength = 0L;
                    if (success && responseBody != null) {
                        // Expected final file size. For example, 3000 bytes already on disk plus a
                        // contentLength of 7000 gives 10000, which both the flush test and the
                        // rename check use.
                        totalLength = tempLength + responseBody.contentLength();
                        inputStream = responseBody.byteStream();
                    }

                    if (inputStream == null) {
                        CacheDownloadTask.notifyErrorOf(CacheDownloadTask.this, CacheDownloadTask.accessModel(CacheDownloadTask.this), response.code(), response.message());
                        return;
                    }

                    // Writes go through CacheFiles.writeAt at absolute offsets starting from
                    // tempLength, so bytes from earlier attempts are kept.
                    outputStream = new RandomAccessFile(CacheDownloadTask.accessTempFile(CacheDownloadTask.this), StringDecoder.decode("", ""));
                    // curLength counts bytes read from this response, writeLength is the file
                    // offset of the next write, and sawLength is how much of the buffer is filled.
                    long curLength = 0L;
                    long writeLength = tempLength;
                    byte[] buffer = new byte[8192];
                    int length;
                    int sawLength = 0;
                    long refreshLength = 8192L;

                    // Each read fills the buffer from sawLength up to its 8192-byte end, so short
                    // reads accumulate until a block is complete.
                    while ((length = inputStream.read(buffer, sawLength, (int) (refreshLength - sawLength))) != -1) {
                        // Cancellation is checked after every read. It reports onComplete rather
                        // than an error and leaves the partial temp file to resume from later.
                        if (CacheDownloadTask.isCancelled(CacheDownloadTask.this)) {
                            CacheDownloadTask.notifyFinishedOf(CacheDownloadTask.this, CacheDownloadTask.accessModel(CacheDownloadTask.this), response.code());
                            return;
                        }
                        curLength += length;
                        sawLength += length;

                        // write the buffer once a full block is read or the expected length is reached
                        boolean refreshWrite = false;
                        // With 20000 new bytes expected, flushes happen at 8192 and 16384 bytes,
                        // and at 20000, when the last 3616 bytes meet the expected length.
                        if (curLength % (long) refreshLength == 0 || curLength == totalLength - tempLength) {
                            refreshWrite = true;
                        }
                        if (refreshWrite) {
                            CacheFiles.writeAt(outputStream, buffer, (int) writeLength, sawLength, CacheDownloadTask.accessModel(CacheDownloadTask.this).getFileHash());
                            // Advance the file offset past the written bytes and refill the buffer
                            // from its start.
                            writeLength += sawLength;
                            sawLength = 0;
                        }
                    }

                    // write what is left in the buffer
                    if (sawLength != 0) {
                        // Reached when the stream ends before a block fills or the expected length
                        // is met, for example when the body is shorter than contentLength.
                        CacheFiles.writeAt(outputStream, buffer, (int) writeLength, sawLength, CacheDownloadTask.accessModel(CacheDownloadTask.this).getFileHash());
                    }

                    // Only a full download whose temp file matches the expected total is promoted
                    // to the cache file. A preload keeps its data in the temp file, which
                    // addListener counts as cached once it holds the preload size.
                    if (CacheDownloadTask.accessModel(CacheDownloadTask.this).isFullDownload() && CacheDownloadTask.accessTempFile(CacheDownloadTask.this).length() == totalLength) {
                        CacheDownloadTask.invokeRename(CacheDownloadTask.this);
                    }

                    // Listeners get onCached with the HTTP status whether or not the rename
                    // happened.
                    CacheDownloadTask.notifyProgressOf(CacheDownloadTask.this, CacheDownloadTask.accessModel(CacheDownloadTask.this), response.code());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    CacheDownloadTask.deleteFilesOf(CacheDownloadTask.this);
                    CacheDownloadTask.notifyErrorOf(CacheDownloadTask.this, CacheDownloadTask.accessModel(CacheDownloadTask.this), response != null ? response.code() : 601, throwable.getMessage());
                } finally {
                    // Runs on every path, including the early returns. Closes all streams quietly
                    // and removes the task so the next register starts fresh.
                    CacheDownloadTask.closeStreamOf(CacheDownloadTask.this, outputStream);
                    CacheDownloadTask.closeStreamOf(CacheDownloadTask.this, inputStream);
                    CacheDownloadTask.closeStreamOf(CacheDownloadTask.this, responseBody);
                    CacheDownloadTask.closeStreamOf(CacheDownloadTask.this, response);
                    VideoLogger.verbose2(StringDecoder.decode("", ""), StringDecoder.decode("", ""), CacheDownloadTask.accessModel(CacheDownloadTask.this).getUrl(), StringDecoder.decode("", ""), CacheDownloadTask.accessModel(CacheDownloadTask.this).getPreloadSize());
                    CacheManager.cancelTask(CacheDownloadTask.accessModel(CacheDownloadTask.this));
                }
            }
        });
    }

    /**
     * While a download is in flight, the callback is only queued and will hear that download's
     * outcome. Otherwise it is added, and if the cache file exists, or a preload's temp file
     * already holds at least getPreloadSize() bytes, status 1 and code 200 are reported at once
     * and the task removed. In any other case status 0 is set and the download starts.
     */
    public void addListener(CacheCallback callback) {
        if (this.downloading) {
            synchronized (CacheCallback.class) {
                this.listeners.add(callback);
                return;
            }
        }
        this.listeners.add(callback);
        if (this.cacheFile.exists() || (!this.model.isFullDownload() && this.tempFile.length() >= this.model.getPreloadSize())) {
            VideoLogger.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            this.model.setCacheStatus(1);
            this.notifyProgress(this.model, 200);
            CacheManager.cancelTask(this.model);
        } else {
            this.downloading = true;
            this.model.setCacheStatus(0);
            this.startDownload();
        }
    }

    /**
     * Used only during cleanup, so close failures are swallowed.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public VideoRequest getModel() {
        return this.model;
    }

    /**
     * The download loop sees this after its next read, then stops and reports completion.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Null callbacks are skipped; the class-wide lock serializes notifications with listener
     * additions made during a download.
     */
    private void notifyProgress(VideoRequest model, int code) {
        synchronized (CacheCallback.class) {
            for (CacheCallback callback : this.listeners) {
                if (callback != null) {
                    callback.onCached(model, code);
                }
            }
        }
    }

    /**
     * Sent when the download loop stops on cancellation.
     */
    private void notifyFinished(VideoRequest model, int code) {
        synchronized (CacheCallback.class) {
            for (CacheCallback callback : this.listeners) {
                if (callback != null) {
                    callback.onComplete(model, code);
                }
            }
        }
    }

    private void notifyError(VideoRequest model, int code, String msg) {
        synchronized (CacheCallback.class) {
            for (CacheCallback callback : this.listeners) {
                if (callback != null) {
                    callback.onError(model, code, msg);
                }
            }
        }
    }

    /**
     * Removes both the cache and the temp file; a failure here is only printed.
     */
    private void deleteFiles() {
        try {
            this.cacheFile.delete();
            this.tempFile.delete();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Static accessors let the anonymous Callback reach private members through an explicit task
     * argument.
     */
    public static VideoRequest accessModel(final CacheDownloadTask cacheDownloadTask) {
        return cacheDownloadTask.model;
    }

    public static File accessTempFile(final CacheDownloadTask cacheDownloadTask) {
        return cacheDownloadTask.tempFile;
    }

    public static boolean isCancelled(final CacheDownloadTask cacheDownloadTask) {
        return cacheDownloadTask.cancelled;
    }

    public static void notifyProgressOf(final CacheDownloadTask cacheDownloadTask, final VideoRequest videoRequest,
                                        final int n) {
        cacheDownloadTask.notifyProgress(videoRequest, n);
    }

    public static void notifyFinishedOf(final CacheDownloadTask cacheDownloadTask, final VideoRequest videoRequest,
                                        final int n) {
        cacheDownloadTask.notifyFinished(videoRequest, n);
    }

    public static void notifyErrorOf(final CacheDownloadTask cacheDownloadTask, final VideoRequest videoRequest,
                                     final int n, final String s) {
        cacheDownloadTask.notifyError(videoRequest, n, s);
    }

    public static void closeStreamOf(final CacheDownloadTask cacheDownloadTask, final Closeable closeable) {
        cacheDownloadTask.closeQuietly(closeable);
    }

    public static void deleteFilesOf(final CacheDownloadTask cacheDownloadTask) {
        cacheDownloadTask.deleteFiles();
    }

    public static void invokeRename(final CacheDownloadTask cacheDownloadTask) {
        cacheDownloadTask.renameToCacheFile();
    }
}
