/*
 * Serves one HTTP request that a media player sent to the local proxy socket. The request is
 * parsed, a cache is picked from its range flag, and bytes go back to the player either from the
 * cached file or straight from the network. run drives the flow: prepareResponse builds a
 * ResponseWriter, serveWithRetries tries each upstream URL candidate in turn, and the cleanup
 * after serving releases the path and closes the socket. When the file already holds bytes past
 * the requested offset, downloadToFile reads them out while a background VideoDownloadTask keeps
 * filling the same file, the two sides meeting on the task's lock. Otherwise streamResponse copies
 * the network body to the player and, when it can, into the temp file.
 */
package com.bykv.vk.openvk.component.video.proxy;

import android.os.SystemClock;
import android.util.Log;

import com.bykv.vk.openvk.component.video.cache.db.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.db.CacheEntry;
import com.bykv.vk.openvk.component.video.cache.file.BaseFileCache;
import com.bykv.vk.openvk.component.video.cache.proxy.error.CancelledException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.MismatchException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.ProxyFailedException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.ProxyIOException;
import com.bykv.vk.openvk.component.video.net.response.HttpResponse;
import com.bykv.vk.openvk.component.video.net.http.HttpUtils;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.thread.PriorityFutureTask;
import com.bytedance.sdk.component.thread2.ThreadPools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

import strings.StringDecoder;

class ProxyRequestTask extends VideoCacheTask {

    private final Socket socket;
    private final TaskListener listener;

    /**
     * Shared VideoPreloader singleton; run tells it which path is being played and clears that
     * with null at the end, as does the download listener once a download finishes.
     */
    private final VideoPreloader cacheManager;
    /**
     * Cleared after a cache write failure, so the remaining URL attempts skip the file cache and
     * stream straight from the network.
     */
    private volatile boolean cacheEnabled = true;
    /**
     * Background task that fills the cache file while downloadToFile reads from it; it is read and
     * cleared from different threads, hence volatile.
     */
    private volatile VideoDownloadTask downloader;

    public ProxyRequestTask(Builder builder) {
        super(builder.protocol, builder.cacheConfig);
        socket = builder.socket;
        listener = builder.listener;
        cacheManager = VideoPreloader.getInstance();
    }

    private ResponseWriter prepareResponse() {
        try {
            // 解析Request Header -> 获取请求的开始位置
            dataSource = HttpRequest.parse(socket.getInputStream());
            OutputStream os = socket.getOutputStream();

            BaseFileCache cache;

            // Flag 1 selects the disk cache and any other value the cache store; the same flag is
            // passed to storage.get throughout, so it also picks which entries are looked up.
            if (dataSource.rangeInfo.flag == 1) {
                cache = VideoCacheConfig.diskCache;
            } else {
                cache = VideoCacheConfig.cacheStore;
            }
            // With no configured cache nothing can be served; returning null makes run exit before
            // the listener is notified.
            if (cache == null) {
                if (VideoCacheConfig.debugEnabled)
                    Log.e(StringDecoder.get("", ""), StringDecoder.get("", ""));
                return null;
            }
            this.cache = cache;
            this.url = dataSource.rangeInfo.host;
            this.path = dataSource.rangeInfo.path;
            // Upstream URL candidates from the request; serveWithRetries takes them one at a time,
            // so each retry uses the next one.
            this.queue = new UrlRotator(dataSource.rangeInfo.urls);
            this.headers = dataSource.headers;

            if (VideoCacheConfig.debugEnabled)
                Log.i(StringDecoder.get("", ""), StringDecoder.get("", "") + dataSource.toString());
            // The writer starts at the requested start byte, so its offset is always the absolute
            // position of the next body byte to send.
            return new ResponseWriter(os, dataSource.rangeInfo.start);
        } catch (IOException e) {
            HttpUtils.closeQuietly(socket);
            // 错误处理
            if (VideoCacheConfig.debugEnabled)
                Log.e(StringDecoder.get("", ""), Log.getStackTraceString(e));

            // Passes null as the source flag while the cache field is still unset, otherwise the
            // value of isSourceNetwork().
            onFailure(cache == null ? null : isSourceNetwork(), url, e);
        } catch (HttpRequest.ParseException2 e) {
            HttpUtils.closeQuietly(socket);
            // 错误处理
            if (VideoCacheConfig.debugEnabled)
                Log.e(StringDecoder.get("", ""), Log.getStackTraceString(e));
            onFailure(cache == null ? null : isSourceNetwork(), url, e);
        }
        return null;
    }

    private void cancelDownloader() {
        // Reads the field once and clears it before cancelling, so later code sees no downloader
        // and downloadToFile starts a fresh one if it needs one.
        VideoDownloadTask d = downloader;
        downloader = null;
        if (d != null)
            d.cancel();
    }

    @Override
    public void cancel() {
        // Marks the task cancelled first, then stops the background download so it does not keep
        // writing for a request that is over.
        super.cancel();
        cancelDownloader();
    }

    @Override
    public void run() {
        ResponseWriter source = prepareResponse();
        if (source == null)
            return;

        if (listener != null)
            listener.onTaskStart(this);

        // When cacheMode is non-zero, an incomplete cache file (no entry yet, or a file shorter
        // than the entry length) makes this path the one the preloader is told is playing.
        cache.onAccess(path);
        if (VideoCacheConfig.cacheMode != 0) {
            CacheEntry file = storage.get(path, dataSource.rangeInfo.flag);
            if (file == null || (cache.getFile(path).length() < file.length))
                cacheManager.updatePlayingUrl(isSourceNetwork(), path);
        }

        // Every exception is swallowed here, so the cleanup below runs whatever happened while
        // serving.
        try {
            serveWithRetries(source);
        } catch (CancelledException e) {
            if (VideoCacheConfig.debugEnabled) {
                Log.e(StringDecoder.get("", ""), Log.getStackTraceString(e));
            }
        } catch (Throwable tr) {
            if (VideoCacheConfig.debugEnabled) {
                Log.e(StringDecoder.get("", ""), Log.getStackTraceString(tr));
            }
        }
        // 取消下载任务&清理
        cache.release(path);
        cacheManager.updatePlayingUrl(isSourceNetwork(), null);

        // cancel also stops any background downloader still running for this request.
        cancel();
        HttpUtils.closeQuietly(socket);

        if (listener != null)
            listener.onTaskEnd(this);
    }

    /**
     * Returns true as soon as one candidate serves the request; otherwise the exception type
     * decides whether the next candidate is tried or the loop stops.
     */
    private boolean serveWithRetries(ResponseWriter source) throws CancelledException {
        boolean served = false;
        while (queue.hasNext()) {
            // Checked before each attempt so a cancelled task does not try another candidate.
            checkCancelled();

            UrlRotator.UrlCandidate url = queue.next();
            try {
                serveRequest(source, url);
                served = true;
                return true;
            } catch (ProxyFailedException e) {
                url.markDeprioritized();
                onFailure(isSourceNetwork(), this.url, e);
            } catch (IOException e) {
                // A timeout demotes the candidate; other I/O errors are only reported, and on a
                // cancelled task they are just logged.
                if (e instanceof SocketTimeoutException) {
                    url.markDemoted();
                }

                if (isCancelled()) {
                    if (VideoCacheConfig.debugEnabled) {
                        if (StringDecoder.get("", "").equalsIgnoreCase(e.getMessage())) {
                            Log.w(StringDecoder.get("", ""), StringDecoder.get("", ""));
                        } else {
                            Log.e(StringDecoder.get("", ""), Log.getStackTraceString(e));
                        }
                    }
                } else {
                    onFailure(isSourceNetwork(), this.url, e);
                }
            } catch (ProxyIOException e) {
                if (VideoCacheConfig.debugEnabled) {
                    Log.e(StringDecoder.get("", ""), Log.getStackTraceString(e));
                }
                served = true;
                break;
            } catch (FileCacheWriter.CacheWriteException e) {
                if (VideoCacheConfig.debugEnabled) {
                    Log.e(StringDecoder.get("", ""), Log.getStackTraceString(e));
                }
                cacheEnabled = false;

                onFailure(isSourceNetwork(), this.url, e);
            } catch (MismatchException e) {
                if (VideoCacheConfig.debugEnabled) {
                    Log.e(StringDecoder.get("", ""), Log.getStackTraceString(e));
                }
                // 资源错乱 退出
                served = false;
                break;
            } catch (Exception e) {
                if (VideoCacheConfig.debugEnabled) {
                    Log.e(StringDecoder.get("", ""), Log.getStackTraceString(e));
                }
            }
        }
        return served;
    }

    private void serveRequest(ResponseWriter source, UrlRotator.UrlCandidate url) throws CancelledException, IOException, FileCacheWriter.CacheWriteException, ProxyIOException, MismatchException {
        // Requests whose method matches this decoded constant get only a response header; every
        // other method has its body served.
        if (StringDecoder.get("", "").equalsIgnoreCase(dataSource.requestLine.method))
            writeWholeResponse(source, url);
        else
            serveFromCache(source, url);
    }

    private void writeWholeResponse(ResponseWriter source, UrlRotator.UrlCandidate url) throws IOException, ProxyIOException {
        // Builds the header from the stored entry, fetching and storing one first if needed; no
        // body is sent on this path.
        CacheEntry entry = storage.get(path, dataSource.rangeInfo.flag);
        // 读取缓存信息
        byte[] bytes = fetchCachedBytes(entry, source, url);
        if (bytes == null)
            return;
        // 写入响应Header
        source.writeHeader(bytes, 0, bytes.length);
    }

    /**
     * Returns header bytes describing the resource from the writer's offset, or null when no
     * upstream response could be opened.
     */
    private byte[] fetchCachedBytes(CacheEntry entry, ResponseWriter source, UrlRotator.UrlCandidate url) throws IOException {
        // 返回缓存信息
        if (entry != null) {
            if (VideoCacheConfig.debugEnabled)
                Log.i(StringDecoder.get("", ""), StringDecoder.get("", ""));

            // A known entry needs no network round trip.
            return HttpUtils.buildCacheResponse(entry, source.getOffset()).getBytes(HttpUtils.charset);
        }

        // Requests the resource from byte 0 with -1 as the end only to learn its metadata; the
        // body is closed in finally without being read.
        HttpResponse response = openResponse(url, 0, -1, StringDecoder.get("", ""));
        if (response == null)
            return null;

        try {
            String error = HttpUtils.checkResponse(response, false, false);
            if (error != null)
                throw new ProxyFailedException(error + StringDecoder.get("", "") + this.url + StringDecoder.get("", "") + url);

            // 解析并写入
            entry = HttpUtils.loadCache(response, storage, path, dataSource.rangeInfo.flag);

            if (VideoCacheConfig.debugEnabled)
                Log.w(StringDecoder.get("", ""), StringDecoder.get("", ""));

            return HttpUtils.buildCacheResponse(entry, source.getOffset()).getBytes(HttpUtils.charset);
        } finally {
            HttpUtils.closeQuietly(response.getBodyStream());
        }
    }

    private void serveFromCache(ResponseWriter source, UrlRotator.UrlCandidate url) throws ProxyIOException, IOException, CancelledException, FileCacheWriter.CacheWriteException, MismatchException {
        File file = null;
        CacheEntry entry = null;

        long cacheUsed = 0, cacheReserved = 0, documentLength = 0;
        long range;

        // The cached file is consulted only while caching is enabled; after a cache write failure
        // every attempt goes to the network.
        if (cacheEnabled) {
            file = cache.getFile(path);
            documentLength = file.length();

            entry = storage.get(path, dataSource.rangeInfo.flag);

            cacheUsed = documentLength - source.getOffset();
            cacheReserved = entry == null ? -1 : entry.length;

            range = documentLength - source.getOffset();
            // Example: a 500000-byte file and an offset of 200000 leave 300000 cached bytes, so
            // the file path is used; an offset of 600000 falls through to the network.
            if (documentLength > source.getOffset()) {
                if (VideoCacheConfig.debugEnabled)
                    Log.i(StringDecoder.get("", ""), StringDecoder.get("", "") + range);
                reportCacheStatus(true, (int) cacheUsed, (int) cacheReserved, (int) documentLength, source.getOffset());
                downloadToFile(entry, file, source, url);
                return;
            } else
                reportCacheStatus(false, (int) cacheUsed, (int) cacheReserved, (int) documentLength, source.getOffset());
        } else
            reportCacheStatus(false, 0, 0, 0, source.getOffset());

        // 缓存缺少 直接下载
        streamResponse(source, url);
    }

    private void reportCacheStatus(boolean underrun, int used, int reserved, int range, int offset) {
    }

    private void streamResponse(ResponseWriter source, UrlRotator.UrlCandidate url) throws ProxyIOException, IOException, CancelledException, MismatchException {
        // Stops any background downloader before this method writes the temp file itself.
        cancelDownloader();

        int downloaded = 0;
        long start = SystemClock.elapsedRealtime();
        int l = source.getOffset();
        // Asks for bytes from the current client offset up to the requested end, so a retry
        // resumes where the last attempt stopped.
        HttpResponse response = openResponse(url, l, dataSource.rangeInfo.end, StringDecoder.get("", ""));
        if (response == null)
            return;

        InputStream in = null;
        FileCacheWriter writer2 = null;

        int cacheReserved = 0;

        try {
            String status = HttpUtils.checkResponse(response, false, true);
            if (status != null)
                throw new ProxyFailedException(status + StringDecoder.get("", "") + this.url + StringDecoder.get("", "") + url);

            CacheEntry entry = storage.get(path, getSourceType());

            int contentLength = HttpUtils.contentLength(response);
            // A stored entry whose length differs from the length HttpUtils derives from this
            // response is treated as a different resource; MismatchException makes
            // serveWithRetries stop.
            if (entry != null) {
                // 资源不一致
                if (entry.length != contentLength) {
                    if (VideoCacheConfig.debugEnabled)
                        Log.e(StringDecoder.get("", ""),
                                StringDecoder.get("", "") + entry.length + StringDecoder.get("", "") + contentLength + StringDecoder.get("", "") + path
                        );
                    throw new MismatchException(
                            StringDecoder.get("", "") + entry.length
                                    + StringDecoder.get("", "") + contentLength + StringDecoder.get("", "") + this.url
                                    + StringDecoder.get("", "") + url + StringDecoder.get("", "") + entry.key
                    );
                }
            }
            // An earlier attempt may already have sent the header; then only the body continues.
            if (!source.isHeaderSent()) {
                String header2 = HttpUtils.buildResponseString(response, source.getOffset());
                checkCancelled();

                // 写入响应Header
                byte[] data = header2.getBytes(HttpUtils.charset);
                source.writeHeader(data, 0, data.length);
            }

            checkCancelled();

            FileCacheWriter writer = null;
            File temp = cache.getTempFile(path);
            // The temp file is written only when it already reaches the offset, so writes extend
            // it without a gap: a 100-byte temp file with offset 80 is overwritten from byte 80,
            // while offset 150 leaves the writer null.
            if (cacheEnabled && temp != null && temp.length() >= source.getOffset()) {
                // Stores the response metadata as the cache entry before bytes are appended.
                HttpUtils.loadCache(response, storage, path, dataSource.rangeInfo.flag);
                try {
                    writer = new FileCacheWriter(temp, StringDecoder.get("", ""));
                    writer.seek(source.getOffset());
                } catch (FileCacheWriter.CacheWriteException e) {
                    // A writer that cannot be opened or positioned only disables caching for this
                    // response; streaming to the player goes on.
                    e.printStackTrace();
                    writer = null;
                }
                if (VideoCacheConfig.debugEnabled)
                    Log.i(StringDecoder.get("", ""), StringDecoder.get("", "") + temp.length() + StringDecoder.get("", "") + source.getOffset());
            } else if (VideoCacheConfig.debugEnabled)
                Log.w(StringDecoder.get("", ""), StringDecoder.get("", "") + temp.length() + StringDecoder.get("", "") + source.getOffset());
            writer2 = writer;


            entry = storage.get(path, getSourceType());
            // Entry length, or 0 when there is no entry, passed with every progress update.
            cacheReserved = (entry == null ? 0 : entry.length);

            // 数据请求
            in = response.getBodyStream();
            int l1;
            byte[] buf2 = new byte[8192];

            // Copies the body in 8192-byte chunks until end of stream; a zero-length read writes
            // nothing.
            while ((l1 = in.read(buf2)) >= 0) {
                checkCancelled();

                if (l1 > 0) {
                    // 写入数据内容
                    source.writeBody(buf2, 0, l1);
                    downloaded += l1;
                    // A failed cache write closes and drops the writer, but the player keeps
                    // receiving data.
                    if (writer2 != null) {
                        try {
                            writer2.write(buf2, 0, l1);
                        } catch (Throwable e) {
                            writer2.close();
                            if (VideoCacheConfig.debugEnabled)
                                Log.e(StringDecoder.get("", ""), StringDecoder.get("", "") + Log.getStackTraceString(e));
                            writer2 = null;
                        }
                    }

                    updateProgress(cacheReserved, source.getOffset());
                }

                checkCancelled();
            }

            if (VideoCacheConfig.debugEnabled)
                Log.i(StringDecoder.get("", ""), StringDecoder.get("", ""));
            // Reached only after the whole body was copied.
            markFinished();
        } finally {
            HttpUtils.closeQuietly(response.getBodyStream());
            if (writer2 != null)
                writer2.close();
            // Byte and time totals are added even when the copy ended with an exception.
            bytesRead.addAndGet(downloaded);
            elapsedMs.addAndGet(SystemClock.elapsedRealtime() - start);
        }
    }

    private void downloadToFile(CacheEntry entry, File file, ResponseWriter source, UrlRotator.UrlCandidate url) throws IOException, ProxyIOException, FileCacheWriter.CacheWriteException, CancelledException, MismatchException {
        // The header goes out first; if no upstream response can be opened for it, nothing is
        // served from the file.
        if (!source.isHeaderSent()) {
            byte[] bytes = fetchCachedBytes(entry, source, url);
            checkCancelled();

            if (bytes == null)
                return;

            source.writeHeader(bytes, 0, bytes.length);
        }

        // Without an entry the file length cannot be bounded; a second fetch tries to store one
        // and, if that fails too, the candidate is rejected.
        if (entry == null) {
            entry = storage.get(path, dataSource.rangeInfo.flag);
            if (entry == null) {
                if (VideoCacheConfig.debugEnabled)
                    Log.e(StringDecoder.get("", ""), StringDecoder.get("", ""));
                fetchCachedBytes(entry, source, url);
                entry = storage.get(path, dataSource.rangeInfo.flag);
                if (entry == null)
                    throw new ProxyFailedException(StringDecoder.get("", "") + this.url + StringDecoder.get("", "") + url);
            }
        }

        PriorityFutureTask future = null;
        // A background download is needed only while the file is shorter than the entry; a live
        // downloader from an earlier attempt is reused rather than starting another.
        if (file.length() < entry.length) {
            VideoDownloadTask task = downloader;
            if (task == null || task.isCancelled() || task.isFinished()) {
                task = downloader = new VideoDownloadTask.Builder()
                        .setCache(cache)
                        .setStorage(storage)
                        .setUrl(this.url)
                        .setPath(path)
                        .setQueue(new UrlRotator(url.url))
                        .setHeaders(headers)
                        .setDataSource(dataSource)
                        .setListener((finishedTask) -> {
                            // The listener folds the download's byte and time totals into this
                            // task and wakes the reader waiting on the task's lock.
                            bytesRead.addAndGet(finishedTask.bytesRead.get());
                            elapsedMs.addAndGet(finishedTask.elapsedMs.get());
                            synchronized (finishedTask.lock) {
                                finishedTask.lock.notifyAll();
                            }

                            // Once the download completes, the preloader is told no path is
                            // playing.
                            if (finishedTask.isFinished())
                                cacheManager.updatePlayingUrl(isSourceNetwork(), null);
                        })
                        .build();
                // Wrapped in a PriorityFutureTask so the finally block below can wait for it with
                // get.
                future = new PriorityFutureTask(task, null, 10, 1);
                PriorityFutureTask finalFuture = future;
                ThreadPools.executeFast(new NamedRunnable(StringDecoder.get("", "")) {
                    @Override
                    public void run() {
                        finalFuture.run();
                    }
                });
                if (VideoCacheConfig.debugEnabled)
                    Log.e(StringDecoder.get("", ""), StringDecoder.get("", ""));
            }
        }

        FileCacheWriter writer = null;
        try {
            byte[] temp = new byte[8192];
            // The file is opened through its own writer and read from the client offset onward.
            writer = new FileCacheWriter(file, StringDecoder.get("", ""));
            writer.seek(source.getOffset());
            // Reads up to the requested end when one is given, else to the full length: entry
            // length 1000000 with end 400000 gives a limit of 400000, and end 0 gives 1000000.
            int limit = dataSource.rangeInfo.end > 0 ? Math.min(entry.length, dataSource.rangeInfo.end) : entry.length;
            // writeBody advances the offset, so the loop ends once the limit has been delivered.
            while (source.getOffset() < limit) {
                checkCancelled();

                int t = writer.read(temp);
                // No bytes at this position yet: downloader errors are rethrown for
                // serveWithRetries to handle, and without a live downloader the file cannot grow,
                // so the attempt fails.
                if (t <= 0) {
                    VideoDownloadTask task = downloader;
                    if (task != null) {
                        MismatchException e2;
                        e2 = task.getMismatchError();
                        if (e2 != null)
                            throw e2;

                        FileCacheWriter.CacheWriteException e3;
                        e3 = task.getStorageError();
                        if (e3 != null)
                            throw e3;
                    }
                    if (task == null || task.isCancelled() || task.isFinished()) {
                        if (VideoCacheConfig.debugEnabled)
                            Log.e(StringDecoder.get("", ""), StringDecoder.get("", ""));

                        throw new ProxyFailedException(StringDecoder.get("", "") + this.url + StringDecoder.get("", "") + url);
                    }

                    checkCancelled();

                    // 等待下载任务写入更多数据
                    synchronized (task.lock) {
                        try {
                            // The listener's notifyAll wakes this early; otherwise it checks again
                            // after at most one second.
                            task.lock.wait(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }

                source.writeBody(temp, 0, t);

                checkCancelled();
            }

            if (VideoCacheConfig.debugEnabled)
                Log.i(StringDecoder.get("", ""), StringDecoder.get("", "") + source.getOffset() + StringDecoder.get("", "") + limit);
            markFinished();
        } finally {
            if (writer != null)
                writer.close();
            // Waits for a download started by this call, so the method does not return before it
            // ends; failures of that download are only printed.
            if (future != null)
                try {
                    future.get();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * onTaskStart is called only after the request was parsed and a cache chosen; onTaskEnd only
     * after the socket has been closed.
     */
    public interface TaskListener {
        void onTaskStart(ProxyRequestTask task);

        void onTaskEnd(ProxyRequestTask task);
    }

    /**
     * Wraps the player's socket stream, tracks the resource offset of the next body byte and turns
     * socket write errors into ProxyIOException, which serveWithRetries treats as final.
     */
    public static class ResponseWriter {
        private final OutputStream output;
        /**
         * Advanced only by body bytes, never by the header.
         */
        private int offset;

        private boolean headerSent;

        public ResponseWriter(OutputStream output, int offset) {
            this.output = output;
            this.offset = offset;
        }

        public boolean isHeaderSent() {
            return headerSent;
        }

        public void writeBody(byte[] data, int off, int len) throws ProxyIOException {
            try {
                output.write(data, off, len);
                offset += len;
            } catch (IOException e) {
                throw new ProxyIOException(e);
            }
        }

        /**
         * Writes the header at most once; later calls are ignored, and a failed write leaves
         * headerSent false.
         */
        public void writeHeader(byte[] data, int off, int len) throws ProxyIOException {
            if (!headerSent) {
                try {
                    output.write(data, off, len);
                    headerSent = true;
                } catch (IOException e) {
                    throw new ProxyIOException(e);
                }
            }
        }

        public int getOffset() {
            return offset;
        }
    }

    /**
     * protocol has no setter here; the constructor reads it directly as a public field.
     */
    public static final class Builder {
        public Socket socket;
        public BaseFileCache protocol;
        public TaskListener listener;

        public CacheConfig cacheConfig;

        public Builder setCacheConfig(CacheConfig cacheConfig) {
            if (cacheConfig == null)
                throw new IllegalArgumentException(StringDecoder.get("", ""));

            this.cacheConfig = cacheConfig;

            return this;
        }

        public Builder setSocket(Socket socket) {
            if (socket == null)
                throw new IllegalArgumentException(StringDecoder.get("", ""));

            this.socket = socket;

            return this;
        }

        public Builder setListener(TaskListener listener) {
            this.listener = listener;

            return this;
        }

        /**
         * Socket and cache config are required; the listener may be null, and run then skips its
         * callbacks.
         */
        public ProxyRequestTask build() {
            if (cacheConfig == null || socket == null)
                throw new IllegalArgumentException();

            return new ProxyRequestTask(this);
        }
    }
}
