/*
 * Runs a settings check in the background. Unless CrashGuard disables it, it reads a settings
 * object for the app context, and when there is none or its e flag is false, it has
 * ParcelColorHelper.settingsLoader load app settings and then sets
 * ParcelColorHelper.sdkInitialized. Each step has its own try, so a failure while loading still
 * lets the flag be set, and every throwable goes to CrashGuard.report.
 */
package app.connection

import guard.CrashGuard
import sdk.SdkInfo

object SettingsFetchTask : Runnable {
    override fun run() {
        if (CrashGuard.isDisabled(this)) {
            return
        }
        try {
            val context = SdkInfo.getContext()
            val appSettings = com.facebook.internal.a_2.h.b(context)
            if (appSettings == null || !appSettings.e) {
                val settingsLoader = ParcelColorHelper.settingsLoader
                if (!CrashGuard.isDisabled(ParcelColorHelper::class.java)) {
                    try {
                        settingsLoader.loadAppSettings()
                    } catch (th: Throwable) {
                        CrashGuard.report(th, ParcelColorHelper::class.java)
                    }
                }
                val settingsLoader2 = ParcelColorHelper.settingsLoader
                if (!CrashGuard.isDisabled(ParcelColorHelper::class.java)) {
                    try {
                        ParcelColorHelper.sdkInitialized = true
                    } catch (th2: Throwable) {
                        CrashGuard.report(th2, ParcelColorHelper::class.java)
                    }
                }
            }
        } catch (th3: Throwable) {
            CrashGuard.report(th3, this)
        }
    }
}
