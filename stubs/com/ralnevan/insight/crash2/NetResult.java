// Stand-in for the crash reporter's upload result (the upload server is a service the app doesn't reach).
package com.ralnevan.insight.crash2;

public final class NetResult {
    public static final NetResult UNREACHABLE = new NetResult(false);

    private final boolean success;

    public NetResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
