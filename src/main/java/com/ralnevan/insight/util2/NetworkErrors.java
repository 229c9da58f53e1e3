/*
 * Decides whether a failure counts as network related. isNetworkError tests only the throwable's
 * own type against fixed java.net, SSL and Apache connect-timeout exception types, and null also
 * counts. A separate set of decoded strings is filled once when the class is initialized and
 * handed out by getNetworkErrors; isNetworkError does not consult it.
 */
package com.ralnevan.insight.util2;

import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;

import strings.StringDecoder;

public final class NetworkErrors {

    /**
     * Because this is a HashSet, duplicate decoded strings collapse, so its size can be smaller
     * than the number of add calls.
     */
    private static final Set<String> networkErrors = new HashSet<>();

    static {
        // Runs once at class initialization, so the set is complete before any method can read it.
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
        networkErrors.add(StringDecoder.decode("", ""));
    }

    public static Set<String> getNetworkErrors() {
        // The same set instance is returned each time, so a change made by one caller is seen by
        // every other caller.
        return networkErrors;
    }

    public static boolean isNetworkError(Throwable thr) {
        if (thr == null) {
            // A missing throwable is treated as a network failure.
            return true;
        }
        // Only thr itself is tested, not getCause(), so a network exception wrapped in another
        // type gives false.
        try {
            if (thr instanceof ConnectTimeoutException) {
                return true;
            }
            if (thr instanceof SocketTimeoutException) {
                return true;
            }
            if (thr instanceof BindException) {
                return true;
            }
            if (thr instanceof ConnectException) {
                return true;
            }
            if (thr instanceof NoRouteToHostException) {
                return true;
            }
            if (thr instanceof PortUnreachableException) {
                return true;
            }
            // SocketException also matches the Bind, Connect, NoRouteToHost and PortUnreachable
            // subclasses tested above; since every branch returns true, the order of these checks
            // does not change the result.
            if (thr instanceof SocketException) {
                return true;
            }
            if (thr instanceof UnknownHostException) {
                return true;
            }
            if (thr instanceof ProtocolException) {
                return true;
            }
            if (thr instanceof SSLException) {
                return true;
            }
        } catch (Throwable thr2) {
            thr2.printStackTrace();
        }
        return false;
    }
}
