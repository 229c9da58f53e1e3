package app.state

import com.ixratec.skyclean.sky.at.notification.ManageBean
import strings.StringTable
import java.util.ArrayList

object AppState {
    var isVpnRunning = false
    var retryCount = 0
    var vpnStartCount = 0
    var pendingCount = 0
    var isNoticeShown = false
    var isPremium = false
    var isIdle = false
    var noticeCount = 0
    var maxItems = 50
    var isScanning = false
    var isLoaded = false
    var lastScanTime = 0L
    var isEnabled = false
    var lastNoticeTime = 0L
    var lastVpnTime = 0L
    var lastUpdateTime = 0L
    var cacheTime = 0L
    var startTime = 0L
    var endTime = 0L
    var elapsedTime = 0L
    var totalTime = 0L
    var token: String = StringTable.StringDecoder.decode("", "")
    var manageBeans = ArrayList<ManageBean>()
    // each feature's badge shows again once its time has passed (set when that feature's result shows)
    var deviceExpireTime = 0L
    var wifiExpireTime = 0L
    var cleanExpireTime = 0L
    var pictureExpireTime = 0L
    var videoExpireTime = 0L
    var audioExpireTime = 0L
    var documentExpireTime = 0L
    var appExpireTime = 0L
    var notificationExpireTime = 0L
    // the storage use the dashboard last showed, for the device result
    var usagePercent = 0
    var statusNormal = true
}
