/*
 * Runs a network check screen that sets up a speed gauge, records whether the active network's
 * type name matches a decoded value, and starts three Main-dispatched coroutine scopes. The scopes
 * run a ping test, a protect timer and a progress timer, and connectionJob is also handed to the
 * network speed measurement. The callbacks and timers receive the activity itself. When the shared
 * flag in StorageViewModel turns true, the observer resets it, cancels all three scopes and opens
 * DeleteOkActivity with the collected values as extras. The scopes are lateinit and are assigned
 * only in onInitViews, so openResultScreen and onDestroy depend on onInitViews having run first.
 */
package com.ixratec.skyclean.sky.at.wifi

import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import app.binding.CleanProgressBaseBinding
import app.cleaner.mainflow.BindingActivity
import app.network.PingTestCoroutine
import app.network.getNetworkSpeed
import app.prefs.StorageViewModel
import app.strings.StringTable
import app.wifi.DownloadCompleteCallback
import app.wifi.WifiInfoCallback
import app.wifi.WifiProgressTimer
import app.wifi.WifiProtectTimer
import app.wifi.WifiSpeedCallback
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.at.picture.DeleteOkActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class WifiActivity : BindingActivity<CleanProgressBaseBinding>() {

    /**
     * Reading any of these scopes before onInitViews assigns them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var speedJob: CoroutineScope
    lateinit var connectionJob: CoroutineScope
    lateinit var signalJob: CoroutineScope

    var isWifiConnected = false
    var sampleCount = 0
    var progressCount = 0

    /**
     * These strings, together with isWifiConnected, are carried as extras into the result screen
     * by openResultScreen.
     */
    var ssid = StringTable.decode("", "")
    var bssid = StringTable.decode("", "")
    var ipAddress = StringTable.decode("", "")
    var linkSpeed = StringTable.decode("", "")
    var signalLevel = StringTable.decode("", "")

    override fun getLayoutId(): Int = R.layout.activity_wifi

    /** Open result page */
    fun openResultScreen(context: WifiActivity) {
        // Stops the ping test, the timers and the speed measurement before the screen navigates
        // away.
        context.connectionJob.cancel()
        context.signalJob.cancel()
        context.speedJob.cancel()

        extras.put(StringTable.decode("", ""), StringTable.decode("", ""))
        extras.put(StringTable.decode("", ""), isWifiConnected)
        extras.put(StringTable.decode("", ""), ipAddress)
        extras.put(StringTable.decode("", ""), linkSpeed)
        extras.put(StringTable.decode("", ""), signalLevel)
        extras.put(StringTable.decode("", ""), ssid)
        extras.put(StringTable.decode("", ""), bssid)

        if (extras.isNotEmpty()) {
            val bundle = Bundle()
            for ((key, value) in extras) {
                // Each value is stored with putSerializable, so every entry in extras must be
                // Serializable; Boolean and String both are.
                bundle.putSerializable(key, value)
            }
            context.startActivity(Intent(context, DeleteOkActivity::class.java).putExtras(bundle))
        } else context.startActivity(Intent(context, DeleteOkActivity::class.java))
        // Finishing removes this screen from the back stack after the result screen starts.
        context.finish()
    }

    companion object {
        // Sets the gauge value; the bits of [flat] select the default value and colours.
        fun setGaugeValue(
            context: WifiActivity, userSpeed: Float = 0f,
            flat: Int = 0,
        ) {
            // Bit 0 of flat forces the value to 0 whatever userSpeed is. Bits 1 and 2 choose
            // parsed colours over transparent ones. onInitViews passes 0b111, which gives a value
            // of 0 with both colours set.
            var value = userSpeed
            if (flat and 0b1 != 0) value = 0f
            val accentColor = if (flat and 0b10 != 0) Color.parseColor(StringTable.decode("", "")) else Color.TRANSPARENT
            val dialColor = if (flat and 0b100 != 0) Color.parseColor(StringTable.decode("", "")) else Color.TRANSPARENT
            val castFinalValue = value
            val view = context.binding.sbView

            view.accentColor = accentColor
            view.dialColor = dialColor
            var clampedValue = castFinalValue
            // Clamps the value into minValue..sweepRange. With the range from onInitViews, 130
            // becomes 100 and -5 becomes 0.
            if (clampedValue > view.sweepRange) clampedValue = view.sweepRange
            if (clampedValue < view.minValue) clampedValue = view.minValue
            view.zeroOffset = clampedValue
            // unitLabel acts as the format pattern for the clamped float.
            view.valueText = String.format(view.unitLabel, clampedValue)

            val zeroAngle = view.dialStartAngle
            // The fraction of the range that is filled. For example, 50 with minValue 0 and
            // sweepSpeed 100 gives 0.5.
            val degreesPerUnit = (view.zeroOffset - view.minValue) / view.sweepSpeed
            // The dial spans 360 minus twice the gap between 180 and the start angle. A start
            // angle of 135 gives 270 degrees, so a fraction of 0.5 sweeps 135 degrees.
            val totalSweepDegrees = (360 - (180 - zeroAngle) * 2).toFloat()
            view.sweepAngle = totalSweepDegrees * degreesPerUnit

            view.invalidate()
        }
    }

    override fun onInitViews() {
        // Gauge range 0..100 in steps of 10
        val gauge = binding.sbView
        val unitFormat = StringTable.decode("", "")
        StringTable.decode("", "")
        gauge.majorTickInterval = 10
        // The same sweep formula that setGaugeValue uses.
        val sweepDegrees = (360 - (180 - gauge.dialStartAngle) * 2).toFloat()
        gauge.sweepRange = 100f
        gauge.minValue = 0f
        gauge.sweepSpeed = 100f
        gauge.tickLimit = 100f.toInt()
        gauge.unitLabel = unitFormat
        val divisions = 10f
        // 100/10 gives 10 divisions. With a 270-degree dial each division is 27 degrees, and
        // tickAngle becomes 2.7.
        val degreesPerDivision = sweepDegrees / Math.ceil((100f / divisions).toDouble()).toInt()
        // Zone boundaries at 30 and 70 on the 0..100 scale.
        gauge.zoneOneEnd = (30 - 0f).toInt()
        gauge.zoneTwoEnd = (70 - 0f).toInt()
        gauge.tickAngle = degreesPerDivision / divisions
        gauge.invalidate()

        setGaugeValue(this, userSpeed = 0f, flat = (0b1 or 0b10 or 0b100))

        // Get network info
        StringTable.decode("", "")
        val connectivityManager = applicationContext.getSystemService(StringTable.decode("", "")) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

        val typeText = networkInfo?.typeName ?: ""
        // With no active network the type name falls back to an empty string before the
        // comparison.
        isWifiConnected = typeText == StringTable.decode("", "")

        signalJob = CoroutineScope(Dispatchers.Main)
        val callback = WifiInfoCallback(this)
        StringTable.decode("", "")
        StringTable.decode("", "")
        // The ping test runs on IO inside signalJob's scope, so cancelling signalJob stops it.
        signalJob.launch(Dispatchers.IO) { PingTestCoroutine(callback).execute(this) }

        speedJob = CoroutineScope(Dispatchers.Main)
        speedJob.launch { WifiProtectTimer(this@WifiActivity) }

        connectionJob = CoroutineScope(Dispatchers.Main)
        // connectionJob is also passed to getNetworkSpeed, which ties the speed measurement to
        // this scope's lifetime.
        connectionJob.launch { WifiProgressTimer(this@WifiActivity) }

        // get network speed
        getNetworkSpeed(
            WifiSpeedCallback(this),
            DownloadCompleteCallback(this),
            connectionJob
        )
    }

    override fun onInitListeners() {
        // The flag is reset to false before navigating, so a later emission of the same true value
        // does not open the result screen a second time.
        StorageViewModel.get.isNotificationsEnabled.observe(this) { b: Boolean ->
            if (b) {
                StorageViewModel.get.isNotificationsEnabled.value = false
                openResultScreen(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy and assumes onInitViews has assigned all three scopes.
        connectionJob.cancel()
        signalJob.cancel()
        speedJob.cancel()
    }

    /**
     * Consuming the back key keeps the user on this screen while the checks run. All other keys go
     * to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }
}
