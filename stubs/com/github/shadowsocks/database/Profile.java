// Stand-in for com.github.shadowsocks.database.Profile (the shadowsocks library): one VPN server profile as the
// app lists and keeps it (PrivateDatabase stores it). Only the members the app uses.
package com.github.shadowsocks.database;

import java.io.Serializable;

public class Profile implements Serializable {
    public long id;
    public String name;
    public String host = "";
    public long userOrder;
    public Long udpFallback;
    /** Round-trip time in ms, and its band (0 unknown, 1 fast, 2 medium, 3 slow) for the list. */
    public int ping;
    public int pType;
    /** Flag drawable of the server's country (set by the screens); -1 none. */
    public transient int icon = -1;
    /** Whether the list shows this server as chosen. */
    public transient boolean select;
    /** Changed since it was read from the database. */
    public boolean dirty;

    public boolean isSelect() {
        return select;
    }
}
