// Stand-in for com.github.shadowsocks.database.Profile (the shadowsocks library): one VPN server profile. Only the
// type so far; the VPN part adds the members its screens use.
package com.github.shadowsocks.database;

public class Profile {
}
