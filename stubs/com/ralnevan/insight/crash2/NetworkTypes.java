// Stand-in for the crash reporter's report upload client (the upload server is a service): no server is configured,
// so no address is known and every upload answers unreachable without a network call. It also holds the network
// kinds and whether the vendor ROM class was found.
package com.ralnevan.insight.crash2;

import java.io.File;
import java.util.List;

public final class NetworkTypes {
    public static boolean loaded;

    public enum NetworkType {
        NONE, WIFI, MOBILE, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G
    }

    public static String getCrashUrl() {
        return "";
    }

    public static String getLaunchUrl() {
        return "";
    }

    public static String getReportUrl() {
        return "";
    }

    public static String getCurrentType() {
        return "";
    }

    public static boolean getTypeDetail() {
        return false;
    }

    public static boolean isEncrypt() {
        return false;
    }

    public static boolean upload(String url, String name, String address, String mode, List<String> paths) {
        return false;
    }

    public static NetResult uploadDirect(String url, String body) {
        return NetResult.UNREACHABLE;
    }

    public static NetResult uploadWithLogs(String url, String body, File log, File dir) {
        return NetResult.UNREACHABLE;
    }
}
