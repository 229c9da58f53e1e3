/*
 * Downloads a URL into a file in a given directory, writing first to a separate part file so that
 * an interrupted transfer can continue from the bytes already on disk. init sets targetFile and
 * partFile and has to run before enqueue or execute. Both of those return an existing non-empty
 * targetFile without any request. Otherwise they send a GET that carries partFile's current length
 * in a header and use the response headers to decide whether the body continues from that offset.
 * They then stream the body into partFile, unwrapping gzip when a header calls for it, and rename
 * partFile to targetFile once its length matches the expected total. enqueue reports results and
 * progress through HttpCallback, while execute blocks and returns an ApiResponse or null.
 */
package com.bytedance.sdk.component.download;

import android.text.TextUtils;
import android.util.Log;

import com.applovin.exoplayer2.e.g.s_2;
import com.bytedance.sdk.component.net.request.Callback;
import com.bytedance.sdk.component.net.request.Call2;
import com.bytedance.sdk.component.net.request.Headers;
import com.bytedance.sdk.component.net.request.HttpClient;
import com.bytedance.sdk.component.net.request.Request;
import com.bytedance.sdk.component.net.request.Response;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.callback.HttpCallback;
import com.bytedance.sdk.component.support.Logger3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import strings.StringDecoder;

public class ResumableDownloader extends BaseDownloadTask {
    /**
     * Finished download; when it exists with non-zero length, both enqueue and execute treat the
     * download as done and skip the network.
     */
    public File targetFile;

    /**
     * Bytes received so far; its length when a request is built is the resume offset, and it is
     * renamed to targetFile on completion.
     */
    public File partFile;

    public ResumableDownloader(HttpClient httpClient) {
        super(httpClient);
    }

    /**
     * Decides whether the response continues after the bytes already in partFile: true when either
     * of two headers equals a fixed value, otherwise when one header, or a second one if the first
     * is empty, starts with a fixed prefix. Missing headers give null from the map, which never
     * equals the fixed value and fails the null check, so the result is false.
     */
    private static boolean canResume(final Map<String, String> map) {
        if (TextUtils.equals(map.get(StringDecoder.decode("", "")), StringDecoder.decode("", ""))
                || TextUtils.equals(map.get(StringDecoder.decode("", "")), StringDecoder.decode("", ""))) {
            return true;
        }
        String headerValue = map.get(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(headerValue)) {
            headerValue = map.get(StringDecoder.decode("", ""));
        }
        return headerValue != null && headerValue.startsWith(StringDecoder.decode("", ""));
    }

    /**
     * Exact, case-sensitive match of one header value; a missing header gives false.
     */
    private static boolean isGzipEncoded(final Map<String, String> map) {
        return TextUtils.equals(map.get(StringDecoder.decode("", "")), StringDecoder.decode("", ""));
    }

    /**
     * Fallback for when the body reports no positive length; the first of two keys that is present
     * wins even if its value is empty. A missing, empty or non-numeric value gives 0, e.g. "1024"
     * gives 1024 and "abc" gives 0 because the parse exception is swallowed.
     */
    private static long getContentLength(final Map<String, String> map) {
        String string = null;

        if (map.containsKey(StringDecoder.decode("", ""))) {
            string = map.get(StringDecoder.decode("", ""));
        } else if (map.containsKey(StringDecoder.decode("", ""))) {
            string = map.get(StringDecoder.decode("", ""));
        }

        if (TextUtils.isEmpty(string)) {
            return 0;
        }

        long contentLength = 0;

        if (string != null) {
            try {
                contentLength = Long.valueOf(string);
            } catch (Throwable e) {
            }
        }
        return contentLength;
    }

    /**
     * Removes both files of the given task; the failure paths in enqueue use it, so any progress
     * in partFile is lost and the next attempt starts from offset 0.
     */
    public static void clearCache(final ResumableDownloader task) {
        task.deleteFiles();
    }

    // delete existing cache files.
    private void deleteFiles() {
        // Each delete has its own try so a failure on targetFile still lets partFile be deleted; a
        // null field before init throws inside the try and is swallowed.
        try {
            targetFile.delete();
        } catch (Throwable th) {
        }

        try {
            partFile.delete();
        } catch (Throwable th) {
        }
    }

    public void init(String destDirPath, String destFileName) {
        File dir = new File(destDirPath);
        // A plain file sitting at the directory path is removed so that mkdirs can create the
        // directory there.
        if (dir.isFile()) dir.delete();
        if (!dir.exists()) dir.mkdirs();

        targetFile = new File(destDirPath, destFileName);
        // The part file sits in the same directory as the target, with a name derived from
        // destFileName through s_2.b and c_2.c, so each target name has its own part file.
        partFile = new File(destDirPath, s_2.b("", "", android.support.v4.media.session.c_2.c(destFileName)));
    }

    @Override
    public void enqueue(final HttpCallback httpCallback) {
        // Without init there are no files to write to, so the call fails before any request is
        // made.
        if (targetFile == null || partFile == null) {
            if (httpCallback != null) {
                httpCallback.onFailure(this,
                        new IOException(StringDecoder.decode("", "")));
            }
            return;
        }

        // The short-circuit needs a callback; with a null callback the method goes on to make a
        // request even if the target already exists. The synthetic 200 response has no headers and
        // uses the current time for both its request and response times.
        if (targetFile.exists() && targetFile.length() != 0 && httpCallback != null) {
            long currentTime = System.currentTimeMillis();
            ApiResponse intercept = new ApiResponse(true, 200, StringDecoder.decode("", ""), null, null, currentTime, currentTime);

            intercept.setFile(targetFile);
            httpCallback.onResponse(this, intercept);
            return;
        }

        // File.length gives 0 for a missing file, so a fresh download asks from offset 0; lenFinal
        // carries the same value into the response callback.
        final long lenFrom = Math.max(partFile.length(), 0);
        final long lenFinal = lenFrom;

        final Request.Builder builder = new Request.Builder();

        builder.setTag((Object) getTag());
        // The header value is a prefix, lenFrom and a suffix, e.g. 5000 bytes in partFile put 5000
        // into it; it is set before addHeaders(builder) below.
        addHeader(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + lenFrom + StringDecoder.decode("", ""));

        if (TextUtils.isEmpty(url)) {
            httpCallback.onFailure(this,
                    new IOException(StringDecoder.decode("", "")));
            return;
        }

        // A malformed url makes setUrl throw IllegalArgumentException, which is reported to the
        // callback as an IOException.
        try {
            builder.setUrl(url);
        } catch (IllegalArgumentException e) {
            //单独处理此异常
            httpCallback.onFailure(this,
                    new IOException(StringDecoder.decode("", "")));
            return;
        }

        addHeaders(builder);

        // Plain GET; the offset travels only in the header added above.
        final Request newRequest = builder.get().build();

        client.newCall(newRequest)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call2 call, IOException e) {
                        // On a transport failure the callback hears first, then both files are
                        // deleted.
                        if (httpCallback != null) {
                            httpCallback.onFailure(ResumableDownloader.this, e);
                        }

                        // failed, any reason will be deleted for safe.
                        clearCache(ResumableDownloader.this);
                    }

                    @Override
                    public void onResponse(Call2 call, Response response) throws IOException {
                        // With no callback the response is ignored and nothing is written to disk.
                        if (httpCallback == null) {
                            return;
                        }

                        // Headers are copied into a HashMap, so a repeated name keeps its last
                        // value and the lookups below need an exact, case-sensitive key.
                        HashMap<String, String> headers = new HashMap<>();

                        if (response != null) {
                            Headers responseHeaders = response.headers();
                            if (responseHeaders != null) {
                                for (int i = 0; i < responseHeaders.size(); i++) {
                                    headers.put(responseHeaders.name(i), responseHeaders.value(i));
                                }
                            }

                            if (response.isSuccessful()) {
                                long contentLength = response.body().contentLength();
                                if (contentLength <= 0) {
                                    contentLength = getContentLength(headers);
                                }

                                // When resumable, the body holds only the remainder, so the total
                                // is body length plus lenFinal. E.g. partFile has 4000 bytes and
                                // the body 6000, giving a total of 10000; the string built from
                                // 4000 and 9999 must then occur in contentRange, otherwise both
                                // files are deleted and the call fails. A missing contentRange
                                // skips this check.
                                final boolean resumable = canResume(headers);

                                if (resumable) {
                                    contentLength += lenFinal;
                                    String contentRange = headers.get(StringDecoder.decode("", ""));
                                    if (!TextUtils.isEmpty(contentRange)) {
                                        String first = StringDecoder.decode("", "") + lenFinal + StringDecoder.decode("", "") + (contentLength - 1);
                                        if (TextUtils.indexOf(contentRange, first) == -1) {
                                            // content is not matched, delete files before for safe, and notify failed.
                                            clearCache(ResumableDownloader.this);
                                            httpCallback.onFailure(ResumableDownloader.this, new IOException(StringDecoder.decode("", "") + first + StringDecoder.decode("", "") + contentRange + StringDecoder.decode("", "") + partFile + StringDecoder.decode("", "")));
                                            return;
                                        }
                                    }
                                }

                                // When partFile already holds exactly the total, e.g. a resumable
                                // empty body with 10000 bytes on disk and a total of 10000, it is
                                // renamed without reading the body.
                                if (contentLength > 0 && partFile.exists() && partFile.length() == contentLength) {
                                    // just rename, and download finished.
                                    if (partFile.renameTo(targetFile)) {
                                        notifyProgress(contentLength, contentLength, httpCallback);

                                        ApiResponse intercept = new ApiResponse(response.isSuccessful(), response.code(), response.message(), headers, null, response.requestTime(), response.responseTime());

                                        intercept.setFile(targetFile);
                                        httpCallback.onResponse(ResumableDownloader.this, intercept);
                                    } else {
                                        httpCallback.onFailure(ResumableDownloader.this, new IOException(StringDecoder.decode("", "")));
                                    }
                                } else {
                                    // If opening the file throws, the error is swallowed;
                                    // randomAccessFile stays null, the first write below throws,
                                    // and the catch block reports the failure.
                                    RandomAccessFile randomAccessFile = null;
                                    // download into part file.
                                    long pos = 0;
                                    try {
                                        randomAccessFile = new RandomAccessFile(partFile, StringDecoder.decode("", ""));
                                        // Resuming places writes after the existing bytes.
                                        // Otherwise setLength(0) drops stale bytes from an earlier
                                        // attempt, which the new data might not fully overwrite.
                                        if (resumable) {
                                            randomAccessFile.seek(lenFrom);
                                            pos = lenFrom;
                                        } else {
                                            // need reset size to 0.
                                            randomAccessFile.setLength(0);
                                        }
                                    } catch (Throwable t) {
                                    }

                                    InputStream stream = null;
                                    try {
                                        stream = response.body().byteStream();

                                        // The stream is wrapped only once, so a stream that is
                                        // already a GZIPInputStream is not decompressed twice.
                                        if (isGzipEncoded(headers) && !(stream instanceof GZIPInputStream)) {
                                            stream = new GZIPInputStream(stream);
                                        }

                                        // buffer size is 16k.
                                        final int BS = 16 * 1024;
                                        byte[] buffer = new byte[BS];
                                        int index = 0;
                                        int len;
                                        long totalBytes = 0;
                                        // Each read fills the buffer from index up to BS, and the
                                        // buffer is written out when full or when totalBytes
                                        // reaches the expected remainder. E.g. a remainder of
                                        // 20000 writes 16384 bytes, then 3616. pos tracks the file
                                        // offset for each seek.
                                        while ((len = stream.read(buffer, index, BS - index)) != -1) {
                                            index += len;
                                            totalBytes += len;
                                            boolean flush = (index == BS) || (totalBytes == contentLength - lenFinal);
                                            if (flush) {
                                                randomAccessFile.seek(pos);
                                                randomAccessFile.write(buffer, 0, index);
                                                pos += index;
                                                index = 0;
                                            }

                                            // Progress is reported after every read, counting
                                            // bytes already on disk; when the length is unknown
                                            // the total passed on is 0.
                                            notifyProgress(lenFinal + totalBytes, contentLength, httpCallback);
                                        }

                                        // write what is left in the buffer
                                        if (index != 0) {
                                            // Covers the tail when the expected remainder was
                                            // never hit exactly, e.g. an unknown length where only
                                            // full buffers were written inside the loop.
                                            randomAccessFile.seek(pos);
                                            randomAccessFile.write(buffer, 0, index);
                                        }

                                        // For a non-resumable response the bytes actually written
                                        // become the expected length, so the check below passes
                                        // whenever the body was non-empty. For a resumable one the
                                        // file must equal lenFinal plus the body length.
                                        if (!resumable) {
                                            contentLength = partFile.length();
                                        }

                                        if (contentLength > 0 && partFile.exists() && (partFile.length() == contentLength)) {
                                            if (partFile.renameTo(targetFile)) {
                                                // A final progress call at 100% comes before the
                                                // response, which carries the real headers and
                                                // points at targetFile.
                                                notifyProgress(contentLength, contentLength, httpCallback);

                                                ApiResponse intercept = new ApiResponse(response.isSuccessful(), response.code(), response.message(), headers, null, response.requestTime(), response.responseTime());
                                                intercept.setFile(targetFile);

                                                httpCallback.onResponse(ResumableDownloader.this, intercept);
                                            } else {
                                                httpCallback.onFailure(ResumableDownloader.this, new IOException(StringDecoder.decode("", "")));
                                            }
                                        } else {
                                            // The length comparison is appended to the message as
                                            // a boolean; partFile is kept.
                                            httpCallback.onFailure(ResumableDownloader.this, new IOException(StringDecoder.decode("", "") + (partFile.length() == contentLength)));
                                        }
                                    } catch (Throwable t) {
                                        Logger3.verbose(StringDecoder.decode("", ""));
                                        t.printStackTrace();

                                        // Any error while streaming or writing is reported with
                                        // its message. Only a non-resumable download deletes its
                                        // files; a resumable one keeps partFile so the next call
                                        // continues from its length.
                                        httpCallback.onFailure(ResumableDownloader.this, new IOException(t.getMessage()));
                                        //delete the failed files
                                        if (!resumable) {
                                            clearCache(ResumableDownloader.this);
                                        }
                                    } finally {
                                        // Stream and file are closed in separate tries so one
                                        // failing close does not skip the other; a null
                                        // randomAccessFile throws there and is only logged.
                                        if (stream != null) {
                                            try {
                                                stream.close();
                                            } catch (Throwable e1) {
                                                Logger3.verbose(StringDecoder.decode("", ""));
                                            }
                                        }

                                        try {
                                            randomAccessFile.close();
                                        } catch (Throwable e1) {
                                            Logger3.verbose(StringDecoder.decode("", ""));
                                        }
                                    }
                                }
                            } else {
                                // A non-success status is passed through as a response with no
                                // file, and both files are left as they were.
                                ApiResponse intercept = new ApiResponse(response.isSuccessful(), response.code(), response.message(), headers, null, response.requestTime(), response.responseTime());
                                httpCallback.onResponse(ResumableDownloader.this, intercept);
                            }
                        }
                    }
                });
    }

    @Override
    public ApiResponse execute() {
        if (targetFile == null || partFile == null) {
            return null;
        }

        if (targetFile.exists() && targetFile.length() != 0) {
            long currentTime = System.currentTimeMillis();
            // Unlike enqueue, this short-circuit does not depend on a callback.
            ApiResponse intercept = new ApiResponse(true, 200, StringDecoder.decode("", ""), null, null, currentTime, currentTime);

            intercept.setFile(targetFile);
            return intercept;
        }

        final long lenFrom = Math.max(partFile.length(), 0);
        final long lenFinal = lenFrom;

        final Request.Builder builder = new Request.Builder();

        builder.setTag((Object) getTag());
        addHeader(StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + lenFrom + StringDecoder.decode("", ""));

        if (TextUtils.isEmpty(url)) {
            // Missing url: the error is logged and null returned before any request.
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

            return null;
        }

        try {
            builder.setUrl(url);
        } catch (IllegalArgumentException e) {
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return null;
        }

        addHeaders(builder);

        final Request newRequest = builder.get().build();

        HashMap<String, String> heads;

        try {
            // An IOException from the call, or from any step up to the file handling, reaches the
            // outer catch, which deletes both files.
            Response r = client.newCall(newRequest).execute();
            if (r == null) {
                return null;
            }

            // A non-success status returns null and leaves both files as they were.
            if (!r.isSuccessful()) {
                return null;
            }

            heads = new HashMap<>();

            Headers responseHeaders = r.headers();
            if (responseHeaders != null) {
                for (int i = 0; i < responseHeaders.size(); i++) {
                    heads.put(responseHeaders.name(i), responseHeaders.value(i));
                }
            }

            // Built before the body is read so it can be returned with the response headers once
            // the file is in place.
            ApiResponse apiResponse = new ApiResponse(
                    r.isSuccessful(),
                    r.code(),
                    r.message(),
                    heads,
                    null,
                    r.requestTime(),
                    r.responseTime());

            long contentLength = r.body().contentLength();
            if (contentLength <= 0) {
                contentLength = getContentLength(heads);
            }

            // partFile is measured again after the response arrives; this value feeds the total
            // and the expected string, while lenFrom still positions the writes.
            long fileLen = partFile.length();

            boolean canResume = canResume(heads);

            if (canResume) {
                contentLength += fileLen;
                String contentRange = heads.get(StringDecoder.decode("", ""));
                if (!TextUtils.isEmpty(contentRange)) {
                    String first = StringDecoder.decode("", "") + fileLen + StringDecoder.decode("", "") + (contentLength - 1);
                    if (TextUtils.indexOf(contentRange, first) == -1) {
                        // content is not matched, delete files before for safe, and notify failed.
                        Logger3.info(StringDecoder.decode("", ""), (StringDecoder.decode("", "") + first + StringDecoder.decode("", "")
                                + contentRange + StringDecoder.decode("", "") + partFile + StringDecoder.decode("", "")));

                        // A mismatched contentRange deletes both files, so the next call starts
                        // from 0.
                        deleteFiles();

                        return null;
                    }
                }
            }

            if (contentLength > 0 && partFile.exists() && partFile.length() == contentLength) {
                // just rename, and download finished.
                if (partFile.renameTo(targetFile)) {
                    apiResponse.setFile(targetFile);
                    return apiResponse;
                } else {
                    // When the rename fails the call returns null and partFile stays in place.
                    Logger3.info(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                    return null;
                }
            } else {
                RandomAccessFile randomAccessFile = null;
                // download into part file.
                long pos = 0;
                try {
                    randomAccessFile = new RandomAccessFile(partFile, StringDecoder.decode("", ""));
                    if (canResume) {
                        // Same positioning as in enqueue: append after the existing bytes when
                        // resuming, otherwise truncate to empty.
                        randomAccessFile.seek(lenFrom);
                        pos = lenFrom;
                    } else {
                        // need reset size to 0.
                        randomAccessFile.setLength(0);
                    }
                } catch (Throwable t) {
                }

                InputStream stream = null;
                try {
                    stream = r.body().byteStream();

                    if (isGzipEncoded(heads) && !(stream instanceof GZIPInputStream)) {
                        stream = new GZIPInputStream(stream);
                    }

                    // buffer size is 16k.
                    final int BS = 16 * 1024;
                    byte[] buffer = new byte[BS];
                    int index = 0;
                    int len;
                    long totalBytes = 0;
                    // Same buffered write loop as in enqueue, without progress calls.
                    while ((len = stream.read(buffer, index, BS - index)) != -1) {
                        index += len;
                        totalBytes += len;
                        boolean flush = (index == BS) || (totalBytes == contentLength - lenFinal);
                        if (flush) {
                            randomAccessFile.seek(pos);
                            randomAccessFile.write(buffer, 0, index);
                            pos += index;
                            index = 0;
                        }
                    }

                    if (index != 0) {
                        randomAccessFile.seek(pos);
                        randomAccessFile.write(buffer, 0, index);
                    }

                    // Unlike enqueue, this also applies to a resumable response when partFile was
                    // empty, so the bytes written, not the headers, give the length that must
                    // match.
                    if (!canResume || lenFrom == 0) {
                        contentLength = partFile.length();
                    }

                    if (contentLength > 0 && partFile.exists() && (partFile.length() == contentLength)) {
                        if (partFile.renameTo(targetFile)) {
                            apiResponse.setFile(targetFile);

                            return apiResponse;
                        } else {
                            return null;
                        }
                    } else {
                        // Logs whether the lengths matched; partFile is kept and null returned.
                        Logger3.info(StringDecoder.decode("", ""), (StringDecoder.decode("", "") + (partFile.length() == contentLength)));

                        return null;
                    }
                } catch (Throwable t) {
                    // Streaming errors are caught here rather than by the outer catch, so a
                    // resumable download keeps partFile; control then falls through to the final
                    // return null.
                    Logger3.verbose(StringDecoder.decode("", ""));
                    t.printStackTrace();

                    //delete the failed files
                    if (!canResume) {
                        deleteFiles();
                    }
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable e) {
                            Logger3.verbose(StringDecoder.decode("", ""));
                        }
                    }

                    // randomAccessFile may be null if opening failed; that error is caught and
                    // logged here.
                    try {
                        randomAccessFile.close();
                    } catch (Throwable e) {
                        Logger3.verbose(StringDecoder.decode("", ""));
                    }
                }
            }
        } catch (IOException e) {
            // Reached for IOExceptions outside the inner stream block; both files are removed.
            e.printStackTrace();
            deleteFiles();
        }
        // Reached only after a caught failure, since every success path returns earlier.
        return null;
    }

    /**
     * Forwards byte counts to the callback and ignores a null callback; total is 0 when no length
     * could be found.
     */
    public void notifyProgress(long progress, long total, HttpCallback httpCallback) {
        if (httpCallback == null) {
            return;
        }

        httpCallback.onProgress(this, progress, total);
    }
}
