// Stand-in for the shadowsocks library's TrafficStats (minified s5.e_2 in the app): bytes and rates of the
// tunnel. The stand-in carries no traffic, so every figure is zero.
package com.github.shadowsocks.aidl;

public final class TrafficStats {
    public long txRate;
    public long rxRate;
    public long txTotal;
    public long rxTotal;
}
