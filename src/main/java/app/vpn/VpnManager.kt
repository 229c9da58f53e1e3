package app.vpn

// The VPN core (the shadowsocks stand-in's Core) as the dashboard's debug branch looks it up.
object VpnManager {
    val instance: r5.c_2
        get() = r5.c_2.a_5
}
