/*
 * Serves random-access reads of one video request from a local cache file while that file is
 * filled over HTTP in the background. The constructor opens the completed file if it already
 * exists; otherwise it opens the part file, takes its length as the resume offset and calls
 * startDownload. The download callback appends response bytes to the part file and renames it to
 * the completed file once its length matches the content length. awaitContentLength and readAt
 * poll under lock until the callback has published contentLength or written the requested bytes,
 * and closeFile ends any pending reads.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.content.Context;

import com.bytedance.sdk.component.net.request.Call2;
import com.bytedance.sdk.component.net.request.Callback;
import com.bytedance.sdk.component.net.request.HttpClient;
import com.bytedance.sdk.component.net.request.Request;
import com.bytedance.sdk.component.net.request.Response;
import com.bytedance.sdk.component.net.request.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import stringtable.StringDecoder;

public class CacheDataSource implements DataSource {
    // Integer.MIN_VALUE while the content length is still unknown.
    private volatile long contentLength = -2147483648L;
    /**
     * Guards accessFile and the file state: writes, reads and the part-to-completed swap all
     * synchronize on it, and the polling loops wait on it, which releases it to the download
     * thread between checks.
     */
    private final Object lock = new Object();
    /**
     * Length of the part file when the download began; the network reply is written starting at
     * this offset, and contentLength is computed relative to it.
     */
    private long downloadedLength = 0L;
    /**
     * Fallback published as contentLength when no usable partial reply arrives; this class never
     * reassigns it, so waiting callers then get -1.
     */
    private volatile long expectedLength = -1L;
    /**
     * Set by closeFile; readAt stops polling and returns -1 once it is true.
     */
    private volatile boolean finished = false;
    /**
     * True only while the server answers with a partial reply; the rename to the completed file is
     * attempted only in that case.
     */
    private volatile boolean rangeSupported = false;
    /**
     * Opened on the completed file when it exists, else on the part file; renameToCompleted
     * replaces it.
     */
    private RandomAccessFile accessFile = null;
    private final com.bykv.vk.openvk.component.video.api.media.VideoRequest request;
    private File partFile;
    private File completedFile;

    public CacheDataSource(Context context, com.bykv.vk.openvk.component.video.api.media.VideoRequest request) {
        this.request = request;
        try {
            // partFile receives bytes while downloading and completedFile is where they end up;
            // both paths come from the same directory and file name.
            partFile = com.bykv.vk.openvk.component.video.media.CacheFiles.getHashedFile(request.getDirPath(), request.getFileName());
            completedFile = com.bykv.vk.openvk.component.video.media.CacheFiles.getFileInDir(request.getDirPath(), request.getFileName());

            if (isCompleted()) {
                accessFile = new RandomAccessFile(completedFile, StringDecoder.decode("", ""));
            } else {
                accessFile = new RandomAccessFile(partFile, StringDecoder.decode("", ""));
            }
            if (!isCompleted()) {
                // Sets the resume point: with 3000 bytes already on disk, the request is built
                // around offset 3000 and new data is written from offset 3000.
                downloadedLength = partFile.length();
                startDownload();
            }
        } catch (Throwable e) {
            // Failures here are only logged, so the object is still created.
            com.bykv.vk.openvk.component.video.api.log.VideoLogger.verbose2(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), request.getUrl(), StringDecoder.decode("", ""));
        }
    }

    private boolean isCompleted() {
        return completedFile.exists();
    }

    /**
     * Gives the bytes currently readable; readAt compares positions against it, and it switches to
     * the completed file once the rename has happened.
     */
    private long getCurrentLength() {
        if (isCompleted()) {
            return completedFile.length();
        } else {
            return partFile.length();
        }
    }

    /**
     * Moves the finished part file to its final name and reopens accessFile on it while holding
     * lock, so readAt never seeks on a closed handle. It returns early if the completed file
     * already exists, and it logs instead of throwing when the rename or reopen fails.
     */
    private void renameToCompleted() throws IOException {
        synchronized (lock) {
            if (isCompleted()) {
                com.bykv.vk.openvk.component.video.api.log.VideoLogger.verbose2(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), request.getUrl(), request.getFileName());
                return;
            }

            try {
                boolean renamed = partFile.renameTo(completedFile);
                if (!renamed) {
                    throw new IOException(StringDecoder.decode("", "") + partFile +
                            StringDecoder.decode("", "") + completedFile + StringDecoder.decode("", ""));
                }
                // The old handle is closed only after the rename succeeded; if the rename fails,
                // accessFile stays open on the part file.
                if (accessFile != null) {
                    accessFile.close();
                }

                accessFile = new RandomAccessFile(completedFile, StringDecoder.decode("", ""));
                com.bykv.vk.openvk.component.video.api.log.VideoLogger.verbose2(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), request.getFileName(), request.getUrl());
            } catch (Throwable e) {
                e.printStackTrace();
                com.bykv.vk.openvk.component.video.api.log.VideoLogger.info(StringDecoder.decode("", ""), e.getMessage());
            }
        }
    }

    @Override
    public long awaitContentLength() throws IOException {
        // A completed file gives its length directly; otherwise the loop waits until the download
        // callback replaces the sentinel with a real length or with expectedLength.
        if (isCompleted()) {
            contentLength = completedFile.length();
        } else {
            long elapsedTime = 0;
            synchronized (lock) {
                while (contentLength == -2147483648l) {
                    try {
                        com.bykv.vk.openvk.component.video.api.log.VideoLogger.info(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                        // Each pass waits up to 5 ms and adds 15 to the counter; the counter first
                        // exceeds 20000 on the 1334th pass (20010), and the method then returns -1
                        // without setting contentLength.
                        lock.wait(5);
                        elapsedTime += 15;
                        if (elapsedTime > 20000) {
                            return -1;
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interruption is reported as an IOException, the method's declared
                        // failure type.
                        throw new IOException(StringDecoder.decode("", ""));
                    }
                }
            }
        }

        com.bykv.vk.openvk.component.video.api.log.VideoLogger.verbose2(StringDecoder.decode("", ""), StringDecoder.decode("", ""), contentLength);
        return contentLength;
    }

    /**
     * Issues one asynchronous GET for the request URL; results arrive in the callback on another
     * thread, which is why the shared fields are volatile or guarded by lock.
     */
    public void startDownload() {
        final HttpClient.Builder builder;
        // A shared client from VideoSdk is copied via newBuilder so its settings carry over; the
        // request's millisecond timeouts are then applied to the copy.
        if (com.bykv.vk.openvk.component.video.api.VideoSdk.getNetClient() != null) {
            builder = com.bykv.vk.openvk.component.video.api.VideoSdk.getNetClient().newBuilder();
        } else {
            builder = new HttpClient.Builder(StringDecoder.decode("", ""));
        }

        builder
                .connectTimeout(request.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(request.getWriteTimeout(), TimeUnit.MILLISECONDS);
        final HttpClient client = builder.build();

        com.bykv.vk.openvk.component.video.api.log.VideoLogger.verbose2(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                downloadedLength, StringDecoder.decode("", ""), request.getFileName());

        // The single extra header's value embeds downloadedLength, tying the request to the resume
        // offset.
        Call2 call = client.newCall(new Request.Builder().addHeader(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + downloadedLength + StringDecoder.decode("", ""))
                .setUrl(request.getUrl())
                .get()
                .build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call2 call, IOException e) {
                // A failure publishes expectedLength, so awaitContentLength stops waiting instead
                // of running into its limit.
                rangeSupported = false;
                contentLength = expectedLength;
            }

            @Override
            public void onResponse(Call2 call, Response response) throws IOException {
                if (response != null) {
                    InputStream inputStream = null;
                    ResponseBody responseBody = null;
                    try {
                        // Only a partial reply is used; a full reply is discarded and handled like
                        // a failure.
                        rangeSupported = response.isPartial();
                        if (!rangeSupported) {
                            rangeSupported = false;
                            contentLength = expectedLength;
                        } else {
                            responseBody = response.body();
                            if (rangeSupported && responseBody != null) {
                                // Total size is the bytes already on disk plus this reply's
                                // length: 3000 on disk plus a 7000-byte body gives 10000.
                                contentLength = downloadedLength + responseBody.contentLength();
                                inputStream = responseBody.byteStream();
                            }
                        }

                        if (inputStream != null) {
                            byte[] dataBlock = new byte[8192];
                            int dataOffset = 0;
                            int len;
                            // writeOffset is where the next flushed block goes in the file;
                            // dataOffset is how full dataBlock is.
                            long writeOffset = downloadedLength;
                            long total = 0;
                            while ((len = inputStream.read(dataBlock, dataOffset, 8192 - dataOffset)) != -1) {
                                dataOffset += len;
                                total += len;
                                // Write the buffered block once it is full or the download has reached its end.
                                boolean sync;
                                // Every earlier flush also happened at a multiple of 8192, so
                                // total is a multiple exactly when dataBlock is full: reads of
                                // 3000, 3000 and 2192 reach 8192 and write one 8192-byte block.
                                // The second test flushes a shorter final block.
                                if ((total % 8192 == 0) || total == contentLength - downloadedLength) {
                                    sync = true;
                                } else {
                                    sync = false;
                                }

                                com.bykv.vk.openvk.component.video.api.log.VideoLogger.verbose2(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                                        sync, StringDecoder.decode("", ""), dataOffset, StringDecoder.decode("", ""),
                                        contentLength, StringDecoder.decode("", ""), total, StringDecoder.decode("", ""),
                                        downloadedLength, StringDecoder.decode("", ""), request.getFileName(),
                                        StringDecoder.decode("", ""), request.getUrl());
                                if (sync) {
                                    synchronized (lock) {
                                        // Writing under lock keeps readAt from seeking on the same
                                        // handle mid-write; the file offset is passed as an int.
                                        com.bykv.vk.openvk.component.video.media.CacheFiles.writeAt(accessFile, dataBlock, Long.valueOf(writeOffset).intValue(), dataOffset, request.getFileName());
                                        writeOffset += dataOffset;
                                        dataOffset = 0;
                                    }
                                }
                            }

                            // write what is left in the buffer
                            if (dataOffset != 0) {
                                // Covers a stream that ends before the announced byte count, so a
                                // partly filled block is still written.
                                synchronized (lock) {
                                    com.bykv.vk.openvk.component.video.media.CacheFiles.writeAt(accessFile, dataBlock, Long.valueOf(writeOffset).intValue(), dataOffset, request.getFileName());
                                }
                            }

                            com.bykv.vk.openvk.component.video.api.log.VideoLogger.verbose2(StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                                    downloadedLength, StringDecoder.decode("", ""), contentLength,
                                    StringDecoder.decode("", ""), total, StringDecoder.decode("", ""),
                                    (total == contentLength - downloadedLength), StringDecoder.decode("", ""), request.getUrl());
                        }
                    } catch (Throwable e) {
                        // An error mid-stream clears rangeSupported, which also skips the rename
                        // below and leaves the part file for a later resume.
                        rangeSupported = false;
                        contentLength = expectedLength;
                        e.printStackTrace();
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (responseBody != null) {
                                responseBody.close();
                            }
                            response.close();
                            // The rename happens only when the part file's size equals
                            // contentLength, so a truncated download stays a part file.
                            if (rangeSupported) {
                                if (partFile.length() == contentLength) {
                                    renameToCompleted();
                                }
                            }
                        } catch (Throwable e2) {
                            e2.printStackTrace();
                        }
                    }
                } else {
                    rangeSupported = false;
                    contentLength = expectedLength;
                }
            }
        });
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int length) throws IOException {
        try {
            // Reading exactly at the known end reports end of stream at once, without polling.
            if (position == contentLength) {
                return -1;
            }

            int readSize = 0;
            long elapsedTime = 0;
            // Polls until bytes at position exist on disk, the source is closed, or the wait limit
            // trips; a read that returns 0 keeps looping.
            while (!finished) {
                synchronized (lock) {
                    long currentLength = getCurrentLength();
                    if (position < currentLength) {
                        com.bykv.vk.openvk.component.video.api.log.VideoLogger.info(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + position + StringDecoder.decode("", ""));
                        accessFile.seek(position);
                        readSize = accessFile.read(buffer, offset, length);
                    } else {
                        com.bykv.vk.openvk.component.video.api.log.VideoLogger.verbose2(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""), position, StringDecoder.decode("", ""), currentLength);
                        // Waiting on lock releases it so the callback can write; after 607 waits
                        // of 33 ms the counter reaches 20031 and the read fails with
                        // SocketTimeoutException.
                        lock.wait(33);
                        elapsedTime += 33;
                        if (elapsedTime >= 20000) {
                            throw new SocketTimeoutException();
                        }
                    }
                }

                if (readSize > 0) {
                    return readSize;
                }
            }

            return -1;
        } catch (Throwable e) {
            // IOExceptions, including the timeout, pass through unchanged; anything else becomes a
            // plain IOException.
            if (e instanceof IOException) {
                throw (IOException) e;
            } else {
                throw new IOException();
            }
        }
    }

    @Override
    public void closeFile() {
        try {
            // The handle is closed on the first call only; later calls just refresh the
            // timestamps.
            if (!finished) {
                accessFile.close();
            }

            if (partFile != null) {
                // Stamping both files as just used keeps them ahead of older files when
                // FileCacheManager sorts by modification time before deleting.
                partFile.setLastModified(System.currentTimeMillis());
            }

            if (completedFile != null) {
                completedFile.setLastModified(System.currentTimeMillis());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Set even if closing threw, so readAt loops still end.
        finished = true;
    }
}
