package app.vpn.ui

// The VPN state that the screens share: whether the VPN is connected and started, and the server list key from the remote config.
object VpnFlags {
    var connected = false
    var started = false
    var key = ""
}
