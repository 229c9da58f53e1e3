// Stand-in for the crash reporter's upload client (the upload server is a service): no server is configured, so
// no address is known, every send answers unreachable without a network call and the records stay stored.
package com.ralnevan.insight.crash2;

import java.io.File;

public final class AppConfig {

    public static String getLogUrl() {
        return "";
    }

    public static String getSessionKey() {
        return "";
    }

    public static String getNativeUrl() {
        return "";
    }

    public static boolean isUploadEnabled() {
        return false;
    }

    public static boolean isSessionUploadEnabled() {
        return false;
    }

    public static byte[] fetch(String url, String contentType, byte[] body) {
        return null;
    }

    public static NetResult send(String url, String body) {
        return NetResult.UNREACHABLE;
    }

    public static NetResult sendLog(String url, String body) {
        return NetResult.UNREACHABLE;
    }

    public static NetResult sendWithFiles(String url, String body, File... files) {
        return NetResult.UNREACHABLE;
    }

    public static NetResult sendNative(String url, String body, File dump, File mapping, File session, File libs) {
        return NetResult.UNREACHABLE;
    }
}
