/*
 * Reads a resource over HTTP for a DataRequest. open connects, follows redirects itself, checks
 * the status and works out how many bytes remain. read streams the body and counts progress, and
 * close releases the stream and the connection. Calls run open, then any number of reads, then
 * close, and these calls share the connection, stream and counters as instance state. When a
 * positioned request gets a 200 answer, read first discards bytes up to that position. A
 * TransferObserver, if one is given, is told of each opened connection and each chunk read.
 */
package app.core2;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.strings.MessageBuilder;

public final class HttpDataSource implements ReadableSource, Payload {
    /**
     * Shared by all instances, this holds one 4096-byte skip buffer. read takes it with getAndSet
     * and puts it back when skipping ends, so only one call uses a given array at a time.
     */
    public static final AtomicReference spareBuffer = new AtomicReference();
    public static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile(MessageBuilder.build("",""));
    public final int connectTimeoutMillis;
    public final String userAgent;
    public final int readTimeoutMillis;
    public final TransferObserver listener;
    /**
     * Extra request headers, applied as a snapshot to every connection, including each redirect
     * hop, before the fixed headers are set.
     */
    public final ResultHolder3 requestProperties;

    public DataRequest dataSpec;
    public HttpURLConnection connection;
    public InputStream inputStream;
    public boolean opened;
    /**
     * Bytes discarded so far on the way to rangeStart.
     */
    public long bytesSkipped;
    public long bytesRead;
    /**
     * Bytes the body is expected to hold after rangeStart, or -1 when unknown; read and close
     * subtract bytesRead from it.
     */
    public long bytesRemaining;
    /**
     * Bytes to discard from the start of the body before any data is returned: the requested
     * position on a 200 response, otherwise 0.
     */
    public long rangeStart;

    public HttpDataSource(String userAgent, TransferObserver listener, int connectTimeoutMillis, int readTimeoutMillis) {
        CodecUtil.checkNotEmpty(userAgent);
        this.userAgent = userAgent;
        this.listener = listener;
        requestProperties = new ResultHolder3();
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
    }

    @Override
    public final long open(DataRequest dataRequest) throws SignalBaseException {
        // The read counters are reset on each open, while bytesRemaining and rangeStart are
        // reassigned only on a successful status.
        dataSpec = dataRequest;
        this.bytesRead = 0L;
        bytesSkipped = 0L;
        try {
            URL url = new URL(dataSpec.uri.toString());
            long postBody = this.dataSpec.absolutePosition;
            long length = this.dataSpec.length;
            // redirectCount counts the hops followed. A connection is made while it is at most 20,
            // which allows at most 21 connections, and a 21st redirect throws with count 22.
            int redirectCount = 0;
            while (true) {
                int nextCount = redirectCount + 1;
                if (redirectCount <= 20) {
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setConnectTimeout(connectTimeoutMillis);
                    urlConnection.setReadTimeout(readTimeoutMillis);
                    // Request properties are applied first, so the range, agent and fixed headers
                    // set after them replace any entries with the same name.
                    for (java.util.Map.Entry entry : (Set<java.util.Map.Entry>) requestProperties.snapshot().entrySet()) {
                        urlConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                    // A position header is sent unless the whole resource is wanted (position 0,
                    // length -1). Its value holds the start and, when the length is known, the
                    // inclusive end: position 100 with length 50 gives end 149.
                    if (postBody != 0 || length != -1) {
                        String rangeHeader = MessageBuilder.build("","") + postBody + MessageBuilder.build("","");
                        if (length != -1) {
                            rangeHeader = rangeHeader + ((postBody + length) - 1);
                        }
                        urlConnection.setRequestProperty(MessageBuilder.build("",""), rangeHeader);
                    }
                    urlConnection.setRequestProperty(MessageBuilder.build("",""), userAgent);
                    urlConnection.setRequestProperty(MessageBuilder.build("",""), MessageBuilder.build("",""));
                    // Redirects are handled by this loop rather than by the connection, so the hop
                    // limit and the protocol check apply.
                    urlConnection.setInstanceFollowRedirects(false);
                    urlConnection.setDoOutput(false);
                    urlConnection.connect();
                    int responseCode = urlConnection.getResponseCode();
                    if (responseCode == 300 || responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 307 || responseCode == 308) {
                        String locationHeader = urlConnection.getHeaderField(MessageBuilder.build("",""));
                        // Each redirecting connection is disconnected before the loop follows it
                        // or fails, so only the final connection is kept.
                        urlConnection.disconnect();
                        if (locationHeader != null) {
                            // A relative location is resolved against the current URL, and only
                            // two protocols are accepted; any other protocol raises
                            // ProtocolException.
                            URL newUrl = new URL(url, locationHeader);
                            String protocol = newUrl.getProtocol();
                            if (MessageBuilder.build("","").equals(protocol) || MessageBuilder.build("","").equals(protocol)) {
                                url = newUrl;
                                redirectCount = nextCount;
                            } else {
                                throw new ProtocolException(MessageBuilder.build("","").concat(String.valueOf(protocol)));
                            }
                        } else {
                            throw new ProtocolException(MessageBuilder.build("",""));
                        }
                    } else {
                        // Any status other than a redirect, errors included, ends the loop, and
                        // the status is judged below.
                        connection = urlConnection;
                        break;
                    }
                } else {
                    throw new NoRouteToHostException(MessageBuilder.build("","") + nextCount);
                }
            }
        } catch (IOException e3) {
            throw new SignalBaseException(MessageBuilder.build("","").concat(String.valueOf(dataRequest.uri.toString())), e3);
        }
        int responseCode2;
        try {
            // HttpURLConnection keeps the status it already read, so no new request is sent here;
            // on failure the connection is still closed before the exception is rethrown.
            responseCode2 = connection.getResponseCode();
        } catch (IOException e2) {
            closeConnection();
            throw new SignalBaseException(MessageBuilder.build("","").concat(String.valueOf(dataRequest.uri.toString())), e2);
        }
        boolean isSuccess = responseCode2 >= 200 && responseCode2 <= 299;
        if (isSuccess) {
            connection.getContentType();
            long seekPosition = 0L;
            // Only a 200 status is taken to mean the body starts at byte 0 whatever position was
            // asked for, so read must skip that many bytes. Other 2xx codes are taken to start at
            // the requested position.
            if (responseCode2 == 200) {
                seekPosition = dataSpec.absolutePosition;
            }
            rangeStart = seekPosition;
            // A requested length is used as given; only when it is -1 is the length worked out
            // from response headers.
            if (dataSpec.length != -1) {
                bytesRemaining = dataSpec.length;
            } else {
                HttpURLConnection preActionConn = connection;
                String contentLengthHeader = preActionConn.getHeaderField(MessageBuilder.build("",""));
                long contentLen;
                // An empty or unparseable length header leaves the length unknown at -1, and a
                // parse failure is only logged.
                if (!TextUtils.isEmpty(contentLengthHeader)) {
                    try {
                        contentLen = Long.parseLong(contentLengthHeader);
                    } catch (NumberFormatException e) {
                        String msg = MessageBuilder.build("","");
                        String suffix = MessageBuilder.build("","");
                        Log.e(MessageBuilder.build("",""), msg + contentLengthHeader + suffix);
                        contentLen = -1L;
                    }
                } else {
                    contentLen = -1L;
                }
                String contentRangeHeader = preActionConn.getHeaderField(MessageBuilder.build("",""));
                if (!TextUtils.isEmpty(contentRangeHeader)) {
                    Matcher matcher = CONTENT_RANGE_PATTERN.matcher(contentRangeHeader);
                    if (matcher.find()) {
                        try {
                            // The size is the pattern's second group minus its first, plus one;
                            // e.g. 0 and 499 give 500.
                            long rangeContentLen = (Long.parseLong(matcher.group(2)) - Long.parseLong(matcher.group(1))) + 1;
                            // The range size fills in a missing length. When both are known and
                            // differ, the mismatch is logged and the larger is kept, e.g. 400 and
                            // 500 give 500.
                            if (contentLen < 0) {
                                contentLen = rangeContentLen;
                            } else if (contentLen != rangeContentLen) {
                                String msg = MessageBuilder.build("","");
                                String suffix = MessageBuilder.build("","");
                                String tail = MessageBuilder.build("","");
                                Log.w(MessageBuilder.build("",""), msg + contentLengthHeader + suffix + contentRangeHeader + tail);
                                contentLen = Math.max(contentLen, rangeContentLen);
                            }
                        } catch (NumberFormatException unused) {
                            // An unparseable range is only logged, and the length taken from the
                            // other header stands.
                            String msg = MessageBuilder.build("","");
                            String suffix = MessageBuilder.build("","");
                            Log.e(MessageBuilder.build("",""), msg + contentRangeHeader + suffix);
                        }
                    }
                }
                // The header length covers the whole body, so the skipped prefix is removed: 1000
                // bytes with rangeStart 300 leaves 700.
                bytesRemaining = contentLen != -1 ? contentLen - rangeStart : -1L;
            }
            try {
                // If the stream cannot be obtained, the connection is closed before the exception
                // is wrapped.
                inputStream = connection.getInputStream();
            } catch (IOException e) {
                closeConnection();
                throw new SignalBaseException(e);
            }
            // opened is set and the observer told only once the stream exists.
            opened = true;
            TransferObserver listener = this.listener;
            if (listener != null) {
                listener.addConnection(this, dataRequest);
            }
            // The value is -1 when the length is unknown.
            return bytesRemaining;
        }
        // Headers are read before the connection is closed so that the thrown exception can carry
        // them.
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        closeConnection();
        HttpErrorException httpErrorException = new HttpErrorException(responseCode2, headerFields, dataRequest);
        // A 416 status gets a PositionOutOfRangeException as its cause, which separates a bad
        // position from other HTTP errors.
        if (responseCode2 == 416) {
            httpErrorException.initCause(new PositionOutOfRangeException());
        }
        throw httpErrorException;
    }

    @Override
    public final void close() throws SignalBaseException {
        try {
            if (inputStream != null) {
                URLConnection connection = this.connection;
                // This is how much of the expected body went unread, or -1 if unknown; e.g. 700
                // expected and 650 read leaves 50.
                long remainingBytes = bytesRemaining;
                if (remainingBytes != -1) {
                    remainingBytes -= bytesRead;
                }
                int apiLevel = MediaUtil.sdkInt;
                // On API levels 19 and 20, a method of the stream's superclass is invoked by reflection when data is left unread.
                if ((apiLevel == 19 || apiLevel == 20)) {
                    try {
                        InputStream inputStream2 = connection.getInputStream();
                        boolean shouldClose;
                        // With an unknown length, one byte is read to test for more data. With a
                        // known length, more than 2048 unread bytes counts as data left over.
                        if (remainingBytes == -1) {
                            shouldClose = inputStream2.read() != -1;
                        } else {
                            shouldClose = remainingBytes > 2048;
                        }
                        if (shouldClose) {
                            // Only stream classes whose names match one of two built strings get
                            // the reflective call, and any exception from it is swallowed so that
                            // closing carries on.
                            String className = inputStream2.getClass().getName();
                            if (className.equals(MessageBuilder.build("","")) || className.equals(MessageBuilder.build("",""))) {
                                Method method = inputStream2.getClass().getSuperclass().getDeclaredMethod(MessageBuilder.build("",""));
                                method.setAccessible(true);
                                method.invoke(inputStream2);
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
                try {
                    // A failed close is wrapped and rethrown, but the finally block still drops
                    // the stream and the connection.
                    inputStream.close();
                } catch (IOException e) {
                    throw new SignalBaseException(e);
                }
            }
        } finally {
            // This runs even on failure, so after close the instance holds no stream or connection
            // and opened is false.
            inputStream = null;
            closeConnection();
            if (opened) {
                opened = false;
            }
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws SignalBaseException {
        try {
            long skipped = bytesSkipped;
            long rangeStartValue = rangeStart;
            // Skipping happens only while bytesSkipped is behind rangeStart, which is the case
            // after a 200 answer to a positioned request.
            if (!(skipped == rangeStartValue)) {
                AtomicReference atomicReference = spareBuffer;
                // Taking the shared buffer with getAndSet(null) gives this call sole use of it,
                // and a fresh 4096-byte array is made if another call holds it. An exception in
                // the loop keeps the buffer out of the pool, and a later call then allocates
                // another.
                byte[] skipBuffer = (byte[]) atomicReference.getAndSet((Object) null);
                if (skipBuffer == null) {
                    skipBuffer = new byte[4096];
                }
                while (true) {
                    long skippedNow = bytesSkipped;
                    long target = rangeStart;
                    if (skippedNow != target) {
                        // Each pass reads at most the remaining gap or the buffer size, whichever
                        // is smaller: rangeStart 10000 with 8192 skipped reads up to 1808.
                        int min = (int) Math.min(target - skippedNow, (long) skipBuffer.length);
                        int read = inputStream.read(skipBuffer, 0, min);
                        // Thread.interrupted clears the interrupt flag and turns it into an
                        // InterruptedIOException, so a long skip can be cancelled between chunks.
                        if (!Thread.interrupted()) {
                            if (read != -1) {
                                // Skipped bytes are still reported to the observer as transferred.
                                bytesSkipped += (long) read;
                                TransferObserver listener = this.listener;
                                if (listener != null) {
                                    listener.onBufferProgress(read);
                                }
                            } else {
                                throw new EOFException();
                            }
                        } else {
                            throw new InterruptedIOException();
                        }
                    } else {
                        // The buffer goes back to the pool only when skipping completes.
                        spareBuffer.set(skipBuffer);
                        break;
                    }
                }
            }
            // A zero-length read returns 0 after any pending skip and does not touch the stream.
            if (length == 0) {
                return 0;
            }
            long remaining = bytesRemaining;
            if (remaining != -1) {
                // With a known length, each read is capped at what is left. Expecting 700, having
                // read 650 and asking for 4096 gives 50, and 0 left returns -1.
                long left = remaining - bytesRead;
                if (left == 0) {
                    return -1;
                }
                length = (int) Math.min((long) length, left);
            }
            int readCount = inputStream.read(buffer, offset, length);
            if (readCount != -1) {
                bytesRead += (long) readCount;
                TransferObserver listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onBufferProgress(readCount);
                }
                return readCount;
            } else if (bytesRemaining == -1) {
                return -1;
            } else {
                throw new EOFException();
            }
        } catch (IOException e) {
            throw new SignalBaseException(e);
        }
    }

    @Override
    public final Uri getUri() {
        // Reports the URL after redirects, since only the final connection is kept; the result is
        // null before open and after close.
        URLConnection connection = this.connection;
        if (connection == null) {
            return null;
        }
        return Uri.parse(connection.getURL().toString());
    }

    @Override
    public final Map getResponseHeaders() {
        // The result is null while no connection is held.
        URLConnection connection = this.connection;
        if (connection == null) {
            return null;
        }
        return connection.getHeaderFields();
    }

    public final void closeConnection() {
        HttpURLConnection httpURLConnection = connection;
        if (httpURLConnection != null) {
            try {
                httpURLConnection.disconnect();
            } catch (Exception e) {
                // Disconnect failures are only logged, and the field is cleared either way, so the
                // next open starts without a connection.
                Log.e(MessageBuilder.build("",""), MessageBuilder.build("",""), e);
            }
            connection = null;
        }
    }
}
