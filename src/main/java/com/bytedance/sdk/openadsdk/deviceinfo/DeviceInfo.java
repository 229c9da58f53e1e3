/*
 * Gathers device, display, audio, power and locale attributes into one JSONObject and keeps static
 * caches that broadcast receivers, a content observer and background tasks refresh.
 * collectDeviceInfo mixes values it reads live (Build, Settings, PowerManager, resources) with
 * cached statics (volumePercent, batteryLevel, powerSaveState, ringerMode). updateDeviceCache,
 * BatteryReceiver, SettingsReceiver and the power-save observer fill those statics, so reports
 * return 0 defaults until one of them has run. updateDeviceCache runs AdIdFetcher on the caller's
 * thread, writes battery, id and timing values to PrefsStore, then refreshes the ringer, volume
 * and power-save caches. Volatile flags make the battery receiver and settings observer register
 * once.
 */
package com.bytedance.sdk.openadsdk.deviceinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.thread2.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.MiscUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.ComponentProvider;
import com.bytedance.sdk.openadsdk.core.PrefsStore;
import com.bytedance.sdk.openadsdk.core.metasec.EncryptedReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings.SettingsValues;
import com.com.bytedance.overseas.sdk.config.ConfigStore;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import decoder.StringDecoder;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    /**
     * Reads the Google Play advertising-id info and persists a limit-ad-tracking flag. If a
     * settings switch is on, it also persists the id. Nothing is thrown to the caller.
     */
    public static class AdIdFetcher implements Runnable {
        @Override
        public void run() {
            try {
                // The Play services call does blocking IPC. updateDeviceCache invokes run()
                // directly, so it blocks the thread that calls updateDeviceCache.
                AdvertisingIdClient.Info simGidInfo = AdvertisingIdClient.getAdvertisingIdInfo(AdSdkManager2.getContext());
                int doNotTrack;
                if (simGidInfo != null) {
                    // Limit-ad-tracking on maps to 1 and off maps to 0. A null info maps to -1
                    // below.
                    doNotTrack = simGidInfo.isLimitAdTrackingEnabled() ? 1 : 0;
                    // The id is stored only when this settings flag is true and the id is
                    // non-empty. It goes both to the in-memory ConfigStore value and through
                    // saveValue.
                    if (AdSdkManager2.getSettings().getBoolean(StringDecoder.decode("", ""))) {
                        String adId = simGidInfo.getId();
                        if (!TextUtils.isEmpty(adId)) {
                            ConfigStore.getInstance().setValue(adId);
                            ConfigStore.saveValue(adId);
                        }
                    }
                } else {
                    doNotTrack = -1;
                }
                // -1 means the flag is unknown. Skipping the write keeps whatever value was stored
                // before.
                if (doNotTrack != -1) {
                    PrefsStore.getInstance(AdSdkManager2.getContext()).putInt(StringDecoder.decode("", ""), doNotTrack);
                }
            } catch (IOException e) {
                Logger2.logException(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            } catch (Throwable th) {
                Logger2.e(StringDecoder.decode("", ""), th.getMessage());
            }
        }
    }

    public static boolean isBatteryReceiverRegistered() {
        return batteryReceiverRegistered;
    }

    public static boolean setBatteryReceiverRegistered(boolean z) {
        batteryReceiverRegistered = z;
        return z;
    }

    /**
     * Listens for two actions. One carries a stream volume that is converted to a percentage, and
     * the other carries a battery level.
     */
    public static class BatteryReceiver extends BroadcastReceiver {
        public static void register(Context context) {
            doRegister(context);
        }

        private static void doRegister(Context context) {
            // Registration happens at most once per process while the flag is set. A null context
            // does nothing.
            if (DeviceInfo.isBatteryReceiverRegistered() || context == null) {
                return;
            }
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(StringDecoder.decode("", ""));
                intentFilter.addAction(StringDecoder.decode("", ""));
                // If registration throws, the flag stays false, so a later call tries again.
                context.registerReceiver(new BatteryReceiver(), intentFilter);
                DeviceInfo.setBatteryReceiverRegistered(true);
            } catch (Throwable th) {
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (StringDecoder.decode("", "").equals(intent.getAction())) {
                    // The volume is only taken for extra value 3, the same stream index
                    // updateVolume queries.
                    if (intent.getIntExtra(StringDecoder.decode("", ""), -1) == 3) {
                        // The raw index is stored first and then converted using the cached
                        // maxVolume. With raw 7 and max 15, 7/15*100 = 46.67 truncates to 46. If
                        // maxVolume is still 0 because updateVolume never ran, the raw index stays
                        // as the value.
                        DeviceInfo.setVolumePercent(intent.getIntExtra(StringDecoder.decode("", ""), 0));
                        if (DeviceInfo.getMaxVolume() != 0) {
                            DeviceInfo.setVolumePercent((int) ((double) DeviceInfo.getVolumePercent() / DeviceInfo.getMaxVolume() * 100.0d));
                        }
                    }
                    // Returning here keeps a volume intent from being tested against the battery
                    // action.
                    return;
                }
                if (StringDecoder.decode("", "").equals(intent.getAction())) {
                    // The level is stored unchanged, and it is 0 when the extra is missing.
                    DeviceInfo.setBatteryLevel(intent.getIntExtra(StringDecoder.decode("", ""), 0));
                }
            }
        }
    }

    /**
     * Its first action schedules a background power-save re-read. Its second action sets
     * powerSaveState from an int extra.
     */
    public static class SettingsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || context == null) {
                return;
            }
            if (StringDecoder.decode("", "").equals(intent.getAction())) {
                DeviceInfo.refreshVolume(context);
            } else if (StringDecoder.decode("", "").equals(intent.getAction())) {
                // Only an extra equal to 1 yields 1. Any other value, or a missing extra, yields
                // 0.
                DeviceInfo.setChargeState(intent.getIntExtra(StringDecoder.decode("", ""), 0) == 1 ? 1 : 0);
            }
        }

        /**
         * Private, so instances come only from doRegister.
         */
        private SettingsReceiver() {
        }

        public static void register(Context context) {
            doRegister(context);
        }

        /**
         * No flag is kept here, and each call registers a new receiver. One-time registration
         * depends on registerSettingsObserver checking settingsObserverRegistered.
         */
        private static void doRegister(Context context) {
            if (context != null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(StringDecoder.decode("", ""));
                intentFilter.addAction(StringDecoder.decode("", ""));
                context.registerReceiver(new SettingsReceiver(), intentFilter);
            }
        }
    }

    public static int getCachedInt() {
        // Returns -1 when the preference has never been written.
        return PrefsStore.getInstance(AdSdkManager2.getContext()).getInt(StringDecoder.decode("", ""), -1);
    }

    /**
     * Writes powerSaveState, the value getCachedChargeState later reports.
     */
    public static int setChargeState(int i) {
        powerSaveState = i;
        return i;
    }

    public static int setBatteryLevel(int i) {
        batteryLevel = i;
        return i;
    }

    public static int setVolumePercent(int i) {
        volumePercent = i;
        return i;
    }

    /**
     * Builds the report in a fixed order of puts. Live values are read at call time, while the
     * volume, charge, battery and ringer entries come from caches. preferDefault picks which
     * DeviceUtils source feeds the scaled size entry.
     */
    @JProtect
    @Keep
    public static JSONObject collectDeviceInfo(Context context, boolean preferDefault) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode("", ""), getSecureSettingInt(context));
            addBuildInfo(jSONObject);
            jSONObject.put(StringDecoder.decode("", ""), getDeviceType(context));
            // A constant 1 is always written for this key.
            jSONObject.put(StringDecoder.decode("", ""), 1);
            jSONObject.put(StringDecoder.decode("", ""), Build.VERSION.RELEASE + "");
            jSONObject.put(StringDecoder.decode("", ""), Build.MANUFACTURER);
            jSONObject.put(StringDecoder.decode("", ""), DeviceUtils.getDeviceLabel(context));
            jSONObject.put(StringDecoder.decode("", ""), SettingsValues.getSettingC());
            jSONObject.put(StringDecoder.decode("", ""), SettingsValues.getSettingB());
            jSONObject.put(StringDecoder.decode("", ""), SettingsValues.getSettingD());
            jSONObject.put(StringDecoder.decode("", ""), DisplayUtils.getScreenWidth(context));
            jSONObject.put(StringDecoder.decode("", ""), DisplayUtils.getScreenHeight(context));
            jSONObject.put(StringDecoder.decode("", ""), EncryptedReporter.getUserId());
            AdSettings settings = AdSdkManager2.getSettings();
            // Both boot-related values are sent as strings and only when this flag is on. With now
            // = 1,000,000 ms and elapsedRealtime = 300,000 ms, the first value is "700000".
            if (settings.getBoolean(StringDecoder.decode("", ""))) {
                // wall-clock time of the last boot
                jSONObject.put(StringDecoder.decode("", ""), "" + (System.currentTimeMillis() - SystemClock.elapsedRealtime()));
                jSONObject.put(StringDecoder.decode("", ""), SystemClock.elapsedRealtime() + "");
            }
            jSONObject.put(StringDecoder.decode("", ""), ComponentProvider.getAppName(context));
            jSONObject.put(StringDecoder.decode("", ""), RomInfo.getRomVersion());
            jSONObject.put(StringDecoder.decode("", ""), ComponentProvider.getAppVersion(context));
            jSONObject.put(StringDecoder.decode("", ""), DeviceUtils.getGmtOffsetText());
            jSONObject.put(StringDecoder.decode("", ""), ComponentProvider.getAppId());
            jSONObject.put(StringDecoder.decode("", ""), OperatorInfo.getOperatorName());
            String storedOrDefault = preferDefault ? DeviceUtils.getStoredOrDefault(context) : DeviceUtils.getStoredString(context);
            // The stored text is parsed as a long and multiplied by 1024, so "2048" becomes
            // "2097152". A null or non-numeric string throws NumberFormatException. The catch
            // below then returns the object with only the keys added so far.
            jSONObject.put(StringDecoder.decode("", ""), String.valueOf(Long.parseLong(storedOrDefault) * 1024));
            jSONObject.put(StringDecoder.decode("", ""), getLanguageTag());
            // Rounds up to one decimal. getBrightness's 0.5 stays 0.5, and -1.0 stays -1.0.
            jSONObject.put(StringDecoder.decode("", ""), Math.ceil(getBrightness() * 10.0f) / 10.0d);
            // This is inverted: 0 when the screen is interactive and 1 when it is not.
            jSONObject.put(StringDecoder.decode("", ""), isScreenInteractive() ? 0 : 1);
            jSONObject.put(StringDecoder.decode("", ""), BatteryUtils.getLevel(context));
            jSONObject.put(StringDecoder.decode("", ""), BatteryUtils.getStatus(context));
            jSONObject.put(StringDecoder.decode("", ""), BatteryUtils.getPlugType(context));
            ScreenUtils.ScreenInfo screenInfo = ScreenUtils.getScreenInfo();
            jSONObject.put(StringDecoder.decode("", ""), (int) screenInfo.dpi);
            jSONObject.put(StringDecoder.decode("", ""), screenInfo.label);
            jSONObject.put(StringDecoder.decode("", ""), String.valueOf(DeviceUtils.getCpuStat(context)));
            jSONObject.put(StringDecoder.decode("", ""), String.valueOf(DeviceUtils.getMemoryStat(context)));
            jSONObject.put(StringDecoder.decode("", ""), String.valueOf(DeviceUtils.getStorageStat(context)));
            jSONObject.put(StringDecoder.decode("", ""), DeviceUtils.getSystemStat(context));
            jSONObject.put(StringDecoder.decode("", ""), getAccessibilityState());
            jSONObject.put(StringDecoder.decode("", ""), ResourceUtils.getString(context, StringDecoder.decode("", "")));
            jSONObject.put(StringDecoder.decode("", ""), getGlobalSettingInt(context));
            jSONObject.put(StringDecoder.decode("", ""), getDarkModeState(context));
            jSONObject.put(StringDecoder.decode("", ""), getBatteryLevel(context));
            jSONObject.put(StringDecoder.decode("", ""), getRingerMode2(context));
            jSONObject.put(StringDecoder.decode("", ""), getScreenDensity(context));
            // This entry and the next read caches, which are 0 until updateDeviceCache or a
            // receiver has set them.
            jSONObject.put(StringDecoder.decode("", ""), getCachedVolumePercent(context));
            jSONObject.put(StringDecoder.decode("", ""), getCachedChargeState(context));
            // MCC and MNC are each gated by their own settings flag.
            if (settings.getBoolean(StringDecoder.decode("", ""))) {
                jSONObject.put(StringDecoder.decode("", ""), OperatorInfo.getMcc());
            }
            if (settings.getBoolean(StringDecoder.decode("", ""))) {
                jSONObject.put(StringDecoder.decode("", ""), OperatorInfo.getMnc());
            }
            return jSONObject;
        } catch (Exception e) {
            return jSONObject;
        }
    }

    // Re-reads the power-save state on a background thread.
    private static void schedulePowerSaveRefresh(Context context) {
        if (context == null) {
            return;
        }
        String name = StringDecoder.decode("", "");
        // The application context is captured so the queued task does not hold the caller's
        // context.
        final Context applicationContext = context.getApplicationContext();
        ThreadHelper.submitTask(new NamedRunnable(name) {
            @Override
            public void run() {
                DeviceInfo.setChargeState(DeviceInfo.getPowerSaveMode(applicationContext));
            }
        });
    }

    public static boolean isTelevision(Context context) {
        boolean z = false;
        try {
            // uiMode & 15 is the UI mode type mask, and 4 is the television type. Any exception,
            // including a null context, gives false.
            if ((context.getResources().getConfiguration().uiMode & 15) == 4) {
                z = true;
            }
        } catch (Throwable th) {
        }
        return z;
    }

    public static boolean isLargeScreen(Context context) {
        boolean z = false;
        try {
            // screenLayout & 15 is the size mask, so large (3) and xlarge (4) both count.
            if ((context.getResources().getConfiguration().screenLayout & 15) >= 3) {
                z = true;
            }
        } catch (Throwable th) {
        }
        return z;
    }

    /**
     * Television wins over screen size. A TV with a large layout reports 3, a large screen reports
     * 2, and anything else reports 1.
     */
    public static int getDeviceType(Context context) {
        if (isTelevision(context)) {
            return 3;
        }
        return isLargeScreen(context) ? 2 : 1;
    }

    public static int getMaxVolume() {
        return maxVolume;
    }

    public static int getVolumePercent() {
        return volumePercent;
    }

    public static void registerBatteryReceiver(Context context) {
        if (context != null) {
            BatteryReceiver.register(context.getApplicationContext());
        }
    }

    public static void registerSettingsObserver(Context context) {
        // The flag is set only after registration succeeds, so a failed attempt can be retried.
        if (settingsObserverRegistered || context == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        try {
            String str = Build.MANUFACTURER;
            // Devices from one manufacturer get a content observer on a settings URI. All others
            // get SettingsReceiver.
            if (str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                registerPowerSaveObserver(applicationContext);
            } else {
                SettingsReceiver.register(applicationContext);
            }
            settingsObserverRegistered = true;
        } catch (Throwable th) {
        }
    }

    /**
     * Only schedules a power-save re-read. maxVolume and volumePercent are not touched here.
     */
    public static void refreshVolume(Context context) {
        schedulePowerSaveRefresh(context);
    }

    public static String getLanguageTag() {
        // Gives a BCP 47 tag such as "en-US", with "" as the fallback when the tag is empty.
        String languageTag = Locale.getDefault().toLanguageTag();
        return !TextUtils.isEmpty(languageTag) ? languageTag : "";
    }

    public static float getBrightness() {
        int brightness = -1;
        try {
            Context context = AdSdkManager2.getContext();
            if (context != null) {
                // A missing setting yields -1, and a null context leaves brightness at -1.
                brightness = Settings.System.getInt(context.getContentResolver(), StringDecoder.decode("", ""), -1);
            }
        } catch (Throwable th) {
            Logger2.e(StringDecoder.decode("", ""), th.getMessage());
        }
        if (brightness < 0) {
            return -1.0f;
        }
        // Scales by 255 and rounds to one decimal. 128 gives 0.50 and rounds to 0.5, while 200
        // gives 0.78 and rounds to 0.8. Negative raw values return -1.0.
        return Math.round((brightness / 255.0f) * 10.0f) / 10.0f;
    }

    @JProtect
    @Keep
    public static boolean isScreenInteractive() {
        // Queries PowerManager at most once every 20 000 ms of elapsedRealtime and returns the
        // cached value in between. The timestamp is updated before the query, so a failed query
        // also waits 20 s before the next attempt.
        if (SystemClock.elapsedRealtime() - lastInteractiveCheck >= 20000) {
            lastInteractiveCheck = SystemClock.elapsedRealtime();
            try {
                PowerManager powerManager = (PowerManager) AdSdkManager2.getContext().getSystemService(StringDecoder.decode("", ""));
                if (powerManager != null) {
                    screenInteractive = powerManager.isInteractive();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return screenInteractive;
    }

    private static void registerPowerSaveObserver(Context context) {
        final Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        // With notifyForDescendants set to false, only changes to this exact URI trigger onChange.
        // Each change schedules the power-save re-read.
        context.getContentResolver().registerContentObserver(Uri.parse(StringDecoder.decode("", "")), false, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                DeviceInfo.refreshVolume(applicationContext);
            }
        });
    }

    private static int getDarkModeState(Context context) {
        try {
            // uiMode & 48 is the night-mode mask. 32 means night, so the result is 1. 16 means not
            // night, so the result is 0. The undefined value, or an error, gives -1.
            int nightMode = context.getApplicationContext().getResources().getConfiguration().uiMode & 48;
            if (nightMode == 32) {
                return 1;
            }
            return nightMode == 16 ? 0 : -1;
        } catch (Throwable th) {
            return -1;
        }
    }

    // Vendor-specific power-save setting lookup.
    private static int getSoundModeState(Context context) {
        try {
            String str = Build.MANUFACTURER;
            if (str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                // This getInt has no default, so a missing setting throws and the method returns
                // -1. One manufacturer counts value 1 as on, and the other counts value 4 as on.
                return Settings.System.getInt(context.getContentResolver(), StringDecoder.decode("", "")) == 1 ? 1 : 0;
            }
            if (!str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                // Manufacturers other than the two checked report 0.
                return 0;
            }
            return Settings.System.getInt(context.getContentResolver(), StringDecoder.decode("", "")) == 4 ? 1 : 0;
        } catch (Throwable th) {
            return -1;
        }
    }

    private static int getPowerSaveState(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            String str = Build.MANUFACTURER;
            // The two listed manufacturers use their vendor setting, which can yield -1. Every
            // other device uses PowerManager.isPowerSaveMode. A null context or any error gives 0.
            if (str.equalsIgnoreCase(StringDecoder.decode("", "")) || str.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                return getSoundModeState(context);
            }
            return ((PowerManager) context.getSystemService(StringDecoder.decode("", ""))).isPowerSaveMode() ? 1 : 0;
        } catch (Throwable th) {
            return 0;
        }
    }

    private static int getRingerMode2(Context context) {
        // Returns the value last mapped by updateRingerMode, with the context unused.
        return ringerMode;
    }

    private static void addModelInfo(JSONObject jSONObject) throws JSONException {
        jSONObject.put(StringDecoder.decode("", ""), Build.MODEL);
        // The model is always written. The stored ConfigStore value is added only when this flag
        // is on.
        if (AdSdkManager2.getSettings().getBoolean(StringDecoder.decode("", ""))) {
            jSONObject.put(StringDecoder.decode("", ""), ConfigStore.getInstance().getValue());
        }
    }

    private static void updateVolume(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(StringDecoder.decode("", ""));
            // Stream 3 is the stream the battery-and-volume receiver also filters on. The
            // percentage is truncated, so 5 of 15 gives 33. If a call throws, the earlier values
            // stay, and maxVolume may already be updated.
            maxVolume = audioManager.getStreamMaxVolume(3);
            volumePercent = (int) ((double) audioManager.getStreamVolume(3) / maxVolume * 100.0d);
        } catch (Throwable th) {
        }
    }

    public static int getGlobalSettingInt(Context context) {
        int result = 0;
        try {
            // A nonzero setting gives 1, and zero or absent gives 0. Any error returns -1.
            if (Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode("", ""), 0) != 0) {
                result = 1;
            }
            return result;
        } catch (Throwable th) {
            return -1;
        }
    }

    public static void updateRingerMode() {
        try {
            int mode = ((AudioManager) AdSdkManager2.getContext().getSystemService(StringDecoder.decode("", ""))).getRingerMode();
            // Remaps AudioManager ringer modes: normal (2) becomes 1, vibrate (1) becomes 2, and
            // silent or anything else becomes 0. On error the previous ringerMode is kept.
            if (mode == 2) {
                ringerMode = 1;
            } else if (mode == 1) {
                ringerMode = 2;
            } else {
                ringerMode = 0;
            }
        } catch (Throwable th) {
        }
    }

    public static JSONObject collectBasicDeviceInfo(Context context) {
        // Uses getStoredString rather than the stored-or-default variant.
        return collectDeviceInfo(context, false);
    }

    private static void addBuildInfo(JSONObject jSONObject) throws JSONException {
        // Currently adds only the model entries from addModelInfo.
        addModelInfo(jSONObject);
    }

    /**
     * Filled lazily by getCachedMarker or computed once in updateDeviceCache, then persisted to
     * PrefsStore.
     */
    public static String marker = "";
    /**
     * Set by BatteryReceiver registration so the receiver is added at most once.
     */
    private static volatile boolean batteryReceiverRegistered;
    private static volatile boolean settingsObserverRegistered;
    /**
     * Starts true, so the screen is reported interactive until the first PowerManager query
     * succeeds.
     */
    private static volatile boolean screenInteractive = true;
    /**
     * elapsedRealtime in ms of the last query, initially 0.
     */
    private static long lastInteractiveCheck;
    /**
     * 0 silent or other, 1 normal, 2 vibrate, as mapped in updateRingerMode.
     */
    private static int ringerMode;
    /**
     * These plain ints are written by receivers, the observer and background tasks, and read by
     * collectDeviceInfo without synchronization.
     */
    private static int maxVolume;
    private static int volumePercent;
    private static int batteryLevel;
    private static int powerSaveState;

    private static float getScreenDensity(Context context) {
        // Display density scale factor, such as 2.0 on an xhdpi screen.
        return context.getResources().getDisplayMetrics().density;
    }

    private static int getBatteryLevel(Context context) {
        return batteryLevel;
    }

    private static int getCachedVolumePercent(Context context) {
        return volumePercent;
    }

    private static int getCachedChargeState(Context context) {
        return powerSaveState;
    }

    public static int getAccessibilityState() {
        AccessibilityManager accessibilityManager = (AccessibilityManager) AdSdkManager2.getContext().getSystemService(StringDecoder.decode("", ""));
        if (accessibilityManager == null) {
            return -1;
        }
        // Returns -1 when the service is unavailable, 1 when accessibility is enabled, and 0
        // otherwise.
        return accessibilityManager.isEnabled() ? 1 : 0;
    }

    public static int getSecureSettingInt(Context context) {
        // A null context, a missing setting or a logged error all leave -1.
        int value = -1;
        if (context == null) {
            return -1;
        }
        try {
            value = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode("", ""), -1);
        } catch (Throwable th) {
            Logger2.e(StringDecoder.decode("", ""), th.getMessage());
        }
        return value;
    }

    public static int getPowerSaveMode(Context context) {
        // Public wrapper so the background refresh can reach the private vendor and PowerManager
        // logic.
        return getPowerSaveState(context);
    }

    /**
     * Refreshes every cache collectDeviceInfo depends on. It must run before reports carry real
     * volume, ringer and power-save values. Everything after the advertising-id fetch is skipped
     * when the SDK context is null.
     */
    @JProtect
    @Keep
    public static void updateDeviceCache() {
        // Runs synchronously on the calling thread, not as a separate task.
        new AdIdFetcher().run();
        Context context = AdSdkManager2.getContext();
        if (context != null) {
            // Each of the three values comes from its own getBatteryState call, so they can
            // disagree if the state changes between calls.
            int batteryState = BatteryUtils.getBatteryState();
            int chargingFlag = BatteryUtils.toChargingFlag(BatteryUtils.getBatteryState());
            int pluggedFlag = BatteryUtils.toPluggedFlag(BatteryUtils.getBatteryState());
            String storedId = DeviceUtils.getStoredId();
            long timestamp = DeviceUtils.getTimestamp();
            long bootTime = MiscUtils.getBootTime();
            long size = DeviceUtils.getSize();
            int flag = DeviceUtils.isFlagSet() ? 1 : 0;
            PrefsStore.getInstance(context).putInt(StringDecoder.decode("", ""), batteryState);
            PrefsStore.getInstance(context).putInt(StringDecoder.decode("", ""), chargingFlag);
            PrefsStore.getInstance(context).putInt(StringDecoder.decode("", ""), pluggedFlag);
            // A null id leaves any previously stored id in place.
            if (storedId != null) {
                PrefsStore.getInstance(context).putString(StringDecoder.decode("", ""), storedId);
            }
            PrefsStore.getInstance(context).putLong(StringDecoder.decode("", ""), timestamp);
            PrefsStore.getInstance(context).putLong(StringDecoder.decode("", ""), bootTime);
            PrefsStore.getInstance(context).putLong(StringDecoder.decode("", ""), size);
            PrefsStore.getInstance(context).putInt(StringDecoder.decode("", ""), flag);
            // The marker is computed only when neither memory nor preferences hold one. Whether
            // the named class loads decides which of two strings is stored.
            if (TextUtils.isEmpty(getCachedMarker(context))) {
                try {
                    Class.forName(StringDecoder.decode("", ""));
                    marker = StringDecoder.decode("", "");
                } catch (ClassNotFoundException e) {
                    marker = StringDecoder.decode("", "");
                }
                PrefsStore.getInstance(context).putString(StringDecoder.decode("", ""), marker);
            }
            // These refresh ringerMode, maxVolume/volumePercent and powerSaveState, in that order,
            // for the next report.
            updateRingerMode();
            updateVolume(context);
            powerSaveState = getPowerSaveState(context);
        }
    }

    public static String getCachedMarker(Context context) {
        // Memory is checked first, then preferences with a "" default. If preferences are empty
        // too, every call repeats the preference read.
        if (TextUtils.isEmpty(marker)) {
            marker = PrefsStore.getInstance(context).getString(StringDecoder.decode("", ""), "");
        }
        return marker;
    }
}
