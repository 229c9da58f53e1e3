/*
 * Holds app-wide UI state as LiveData fields: Boolean flags for running work, lifecycle,
 * selection, ads and events, plus a notification list, a Profile and an elapsed time. Callers
 * reach one shared instance through StorageViewModel.get. Nothing in the class changes a value, so
 * every update, including any reset of a flag to false, is up to callers.
 */
package app.prefs

import androidx.lifecycle.SettableLiveData as MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.shadowsocks.database.Profile
import com.ixratec.skyclean.sky.at.notification.NotificationBean

class StorageViewModel : ViewModel() {
    companion object {
        /**
         * The instance is built by calling the constructor on the first read of get, in lazy's
         * default synchronized mode. Because the companion object holds it, it lives for the whole
         * process rather than being tied to a ViewModelStoreOwner.
         */
        private val lazyInstance = lazy {
            StorageViewModel()
        }
        val get: StorageViewModel by lazyInstance
    }

    /**
     * Each field is a var, so assigning a new holder would leave observers of the old holder
     * without further updates; change the value instead.
     */
    var isFinished: MutableLiveData<Boolean> = MutableLiveData(false)

    var isScanning: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Unlike the flags, notifications and profile are created without an initial value.
     */
    var notifications: MutableLiveData<ArrayList<NotificationBean>> = MutableLiveData()
    var isCleaning: MutableLiveData<Boolean> = MutableLiveData(false)
    var isDeleting: MutableLiveData<Boolean> = MutableLiveData(false)
    var isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    var isOptimizing: MutableLiveData<Boolean> = MutableLiveData(false)
    var isBoosting: MutableLiveData<Boolean> = MutableLiveData(false)

    var isAnalyzing: MutableLiveData<Boolean> = MutableLiveData(false)
    var isCleaningCache: MutableLiveData<Boolean> = MutableLiveData(false)
    var isCleaningMemory: MutableLiveData<Boolean> = MutableLiveData(false)
    var isClearingApps: MutableLiveData<Boolean> = MutableLiveData(false)
    var isUninstalling: MutableLiveData<Boolean> = MutableLiveData(false)

    var isBatteryScanning: MutableLiveData<Boolean> = MutableLiveData(false)

    var isNotificationsEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    var profile: MutableLiveData<Profile> = MutableLiveData()
    var isVpnConnected: MutableLiveData<Boolean> = MutableLiveData(false)
    var isConnecting: MutableLiveData<Boolean> = MutableLiveData(false)

    var isStarted: MutableLiveData<Boolean> = MutableLiveData(false)
    var isStopped: MutableLiveData<Boolean> = MutableLiveData(false)
    var isPaused: MutableLiveData<Boolean> = MutableLiveData(false)
    var splashFinished: MutableLiveData<Boolean> = MutableLiveData(false)

    var isSelectAll: MutableLiveData<Boolean> = MutableLiveData(false)

    var isExpanded: MutableLiveData<Boolean> = MutableLiveData(false)
    var isSelectingApp: MutableLiveData<Boolean> = MutableLiveData(false)
    var isSelectingPicture: MutableLiveData<Boolean> = MutableLiveData(false)
    var isVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * elapsedTime is the only Long field and starts at 0.
     */
    var elapsedTime: MutableLiveData<Long> = MutableLiveData(0)
    var adVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
    var hideAd: MutableLiveData<Boolean> = MutableLiveData(false)
    var refresh: MutableLiveData<Boolean> = MutableLiveData(false)

    var storageChanged: MutableLiveData<Boolean> = MutableLiveData(false)
    var homeEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    var pageEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    var badgeEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    var skinEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    var adEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    var stateEvent: MutableLiveData<Boolean> = MutableLiveData(false)

    // the ad placements' flags
    var isNativeAdDone: MutableLiveData<Boolean> = MutableLiveData(false)
    var isNativeAdFailed: MutableLiveData<Boolean> = MutableLiveData(false)
    var isBannerAdLoaded: MutableLiveData<Boolean> = MutableLiveData(false)
    // the result page was shown
    var resultPageShown: MutableLiveData<Boolean> = MutableLiveData(false)
}
