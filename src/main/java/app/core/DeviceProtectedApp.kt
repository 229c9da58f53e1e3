package app.core

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Application
import android.content.Context

/**
 * Application whose base context is the given context's device-protected storage context, and
 * which returns itself as its application context.
 */
@TargetApi(24)
@SuppressLint("Registered")
class DeviceProtectedApp(context: Context) : Application() {
    init { attachBaseContext(context.createDeviceProtectedStorageContext()) }
    override fun getApplicationContext(): Context {
        return this
    }
}
