/*
 * Shows a timed scan screen whose look depends on a mode extra from the launching intent, and
 * counts a percentage from 0 to 100 on a Handler before leaving for the next screen.
 * onInitListeners sets the images, may load junk groups from an asset, and starts the looping
 * animation and the first ScanProgressTask tick. The task reposts itself, waits at 99 until
 * scanStarted is true, and at 100 either opens DeleteOkActivity or shows a preloaded interstitial
 * whose dismissal calls navigateNext. navigateNext packs the extras map into a Bundle, starts
 * PictureActivity or CleanGroupActivity by mode, and finishes this activity.
 */
package com.ixratec.skyclean.clean

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import app.ads.InterstitialFragment
import app.ads.AdPreloader
import app.analytics.EventTracker
import app.ads.config.CounterPrefs
import app.cleaner.mainflow.BindingActivity
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.at.picture.DeleteOkActivity
import com.ixratec.skyclean.sky.at.picture.PictureActivity
import com.ixratec.skyclean.sky.control.MiddleActivity
import app.clean.CountyLoader
import app.clean.ExpandableModeListType
import app.binding.ScanLottieLayoutBinding
import com.google.gson.Gson as JsonMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.StringDecoder
import java.util.Random

class CleanScanActivity : BindingActivity<ScanLottieLayoutBinding>() {

    /**
     * Gate read by the tick at 99: the count only reaches 100 once this is true. Most branches of
     * onInitListeners set it at once; the junk-scan branch does not set it itself.
     */
    var scanStarted = false
    /**
     * Current percentage shown in titleText; ScanProgressTask raises it by one per tick.
     */
    private var progress = DEFAULT_PROGRESS
    /**
     * Created on the activity's thread when the activity is constructed, so the ticks run on the
     * main looper and can touch views.
     */
    private var handler = Handler()
    /**
     * Timing budget chosen once per screen: nextInt(6) gives 0 to 5, so this is 2000 to 7000 ms.
     * With 4000 ms the first half of the count ticks every 40 ms and the second half every 20 ms.
     */
    private val tickDelay: Long = (Random().nextInt(6) + 2) * 1000L
    private val progressTask = ScanProgressTask()
    /**
     * Filled only from the asset junk list, and handed on to CleanGroupActivity by navigateNext.
     */
    val scannedItems: ArrayList<ExpandableMode> = arrayListOf()

    override fun onInitListeners() {
        // The same intent extra is matched again in ScanProgressTask and navigateNext, so a new
        // mode needs a case in all three places. Every branch swaps the background and shows
        // skyCleanImage1 while hiding skyCleanImage2.
        when (intent.getStringExtra(StringDecoder.decode("", ""))) {
            StringDecoder.decode("", "") -> {
                scanStarted = true
                binding.scanLayout.setBackgroundResource(R.mipmap.sky_app_scan)
                binding.skyCleanImage1.setBackgroundResource(R.mipmap.sky_app_img)
                binding.skyCleanImage1.visibility = View.VISIBLE
                binding.skyCleanImage2.visibility = View.GONE
            }
            StringDecoder.decode("", "") -> {
                scanStarted = true
                binding.scanLayout.setBackgroundResource(R.mipmap.sky_document_scan)
                binding.skyCleanImage1.setBackgroundResource(R.mipmap.sky_document_img)
                binding.skyCleanImage1.visibility = View.VISIBLE
                binding.skyCleanImage2.visibility = View.GONE
            }
            StringDecoder.decode("", "") -> {
                scanStarted = true
                binding.scanLayout.setBackgroundResource(R.mipmap.sky_picture_scan)
                binding.skyCleanImage1.setBackgroundResource(R.mipmap.sky_picture_img)
                binding.skyCleanImage1.visibility = View.VISIBLE
                binding.skyCleanImage2.visibility = View.GONE
            }
            StringDecoder.decode("", "") -> {
                scanStarted = true
                binding.scanLayout.setBackgroundResource(R.mipmap.sky_picture_scan)
                binding.skyCleanImage1.setBackgroundResource(R.mipmap.sky_device_img)
                binding.skyCleanImage1.visibility = View.VISIBLE
                binding.skyCleanImage2.visibility = View.GONE
            }
            StringDecoder.decode("", "") -> {
                scanStarted = true
                binding.scanLayout.setBackgroundResource(R.mipmap.sky_video_scan)
                binding.skyCleanImage1.setBackgroundResource(R.mipmap.sky_video_img)
                binding.skyCleanImage1.visibility = View.VISIBLE
                binding.skyCleanImage2.visibility = View.GONE
            }
            StringDecoder.decode("", "") -> {
                scanStarted = true
                binding.scanLayout.setBackgroundResource(R.mipmap.sky_video_scan)
                binding.skyCleanImage1.setBackgroundResource(R.mipmap.sky_video_img)
                binding.skyCleanImage1.visibility = View.VISIBLE
                binding.skyCleanImage2.visibility = View.GONE
            }
            // Unlike the other branches, this one leaves scanStarted as it is, so the count holds
            // at 99 until something else sets it.
            StringDecoder.decode("", "") -> {
                binding.scanLayout.setBackgroundResource(R.mipmap.sky_clean_scan)
                binding.skyCleanImage1.setBackgroundResource(R.mipmap.sky_clean_img)
                binding.skyCleanImage1.visibility = View.VISIBLE
                binding.skyCleanImage2.visibility = View.GONE

                val junks = arrayListOf<ExpandableMode>()
                // Reads the junk groups as JSON text from an app asset.
                val res = CountyLoader.readAssetText(StringDecoder.decode("", ""), this)
                // Gson parses the text with the type token from ExpandableModeListType; the cast
                // to a List of ExpandableMode is unchecked.
                @Suppress("UNCHECKED_CAST")
                junks.addAll(JsonMapper().fromJson(res, ExpandableModeListType().type) as List<ExpandableMode>)
                // Only a list of exactly three groups is kept and starts the coroutine; any other
                // size leaves scannedItems empty.
                if (junks.isNotEmpty() && junks.size == 3) {
                    scannedItems.addAll(junks)
                    // Lets the progress pass 99 once the junk list is ready
                    CoroutineScope(Dispatchers.Default).launch(block = ScanThreeSbJunkCoroutine(this, null)
                        as suspend CoroutineScope.() -> Unit)
                }
            }
            else -> {
                scanStarted = true
                binding.scanLayout.setBackgroundResource(R.mipmap.sky_audio_scan)
                binding.skyCleanImage1.setBackgroundResource(R.mipmap.sky_audio_img)
                binding.skyCleanImage1.visibility = View.VISIBLE
                binding.skyCleanImage2.visibility = View.GONE
            }
        }
        // Restarts the looping animation from a decoded asset name, then schedules the first tick
        // 100 ms later.
        binding.scanAnimation.clearAnimation()
        binding.scanAnimation.setAnimation(StringDecoder.decode("", ""))
        binding.scanAnimation.loop(true)
        binding.scanAnimation.playAnimation()
        handler.postDelayed(progressTask, 100)
    }

    companion object {

        /**
         * Starting percentage for every new screen.
         */
        const val DEFAULT_PROGRESS = 0

    }


    /**
     * Inner so each run reads and writes the activity's progress, binding and handler; it reposts
     * itself until the count reaches 100.
     */
    private inner class ScanProgressTask : Runnable {
        override fun run() {
            // when takes the first matching branch, so 50 falls in the first range. From 0, the
            // first branch runs 51 times (up to 51) at tickDelay/100 ms, and the second runs 48
            // times (up to 99) at tickDelay/200 ms. Long division truncates, so 2000 ms gives 20
            // ms and 10 ms steps.
            when (progress) {
                in 0..50 -> {
                    progress++
                    binding.titleText.text = progress.toString()
                    handler.postDelayed(this, tickDelay / 2 / 50)
                }

                in 50..98 -> {
                    progress++
                    binding.titleText.text = progress.toString()
                    handler.postDelayed(this, tickDelay / 2 / 100)
                }

                // Holds here, polling every 100 ms, until scanStarted is true; then one 10 ms step
                // reaches 100.
                99 -> {
                    if (scanStarted) {
                        progress++
                        binding.titleText.text = progress.toString()
                        handler.postDelayed(this, 10)
                    } else {
                        handler.postDelayed(this, 100)
                    }
                }

                else -> {
                    // Reached once progress is 100. Nothing is reposted from here, so the tick
                    // loop ends.
                    progress = 100
                    binding.titleText.text = progress.toString()
                    binding.scanAnimation.clearAnimation()
                    // One mode goes straight to DeleteOkActivity with a marker entry added to
                    // extras; all other modes go through navigateNext, possibly after an ad.
                    when (intent.getStringExtra(StringDecoder.decode("", ""))) {
                        StringDecoder.decode("", "") -> {
                            // extras entries are copied into a Bundle with putSerializable, so
                            // each value must be Serializable.
                            extras[StringDecoder.decode("", "")] =
                                StringDecoder.decode("", "")
                            if (extras.isNotEmpty()) {
                                val b = Bundle()
                                for ((key, value) in extras) {
                                    b.putSerializable(key, value)
                                }
                                startActivity(
                                    Intent(
                                        this@CleanScanActivity, DeleteOkActivity::class.java
                                    ).putExtras(b)
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        this@CleanScanActivity, DeleteOkActivity::class.java
                                    )
                                )
                            }
                            // finish removes the scan screen so back navigation does not return to
                            // it.
                            finish()
                        }

                        else -> {
                            val activity = this@CleanScanActivity
                            // An ad is shown only when ads are enabled and one is preloaded;
                            // otherwise navigation happens at once. With an ad, navigateNext runs
                            // from the dismiss callback instead of here.
                            if (AdPreloader.enabled) {
                                if (AdPreloader.loadedAd != null) {
                                    val onDismiss = { activity.navigateNext() }
                                    AdPreloader.loadedAd?.setFullScreenContentCallback(
                                        InterstitialFragment(onDismiss, activity)
                                    )
                                    // loadedAd is read again into a local so show works on one
                                    // non-null value; if it became null, a log line is written
                                    // instead.
                                    val ad = AdPreloader.loadedAd
                                    if (ad != null) {
                                        ad.show(activity)
                                    } else {
                                        Log.i(CounterPrefs.primaryKey, AdPreloader.noAdMessage)
                                    }
                                } else {
                                    activity.navigateNext()
                                }
                            } else {
                                activity.navigateNext()
                            }
                        }
                    }

                    // Runs after the navigation above has been started. If MiddleActivity holds a
                    // pending action matching one of three decoded values, it is cleared first and
                    // then two events are sent for it.
                    when (MiddleActivity.pendingAction) {
                        StringDecoder.decode("", "") -> {
                            MiddleActivity.resetPendingAction()
                            EventTracker.get().track(StringDecoder.decode("", ""), null)
                            EventTracker.get().track(StringDecoder.decode("", ""), null)
                        }

                        StringDecoder.decode("", "") -> {
                            MiddleActivity.resetPendingAction()
                            EventTracker.get().track(StringDecoder.decode("", ""), null)
                            EventTracker.get().track(StringDecoder.decode("", ""), null)
                        }

                        StringDecoder.decode("", "") -> {
                            MiddleActivity.resetPendingAction()
                            EventTracker.get().track(StringDecoder.decode("", ""), null)
                            EventTracker.get().track(StringDecoder.decode("", ""), null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called either from the ad's dismiss callback or directly at 100. A null mode extra is
     * replaced by a decoded default before matching.
     */
    fun navigateNext() {
        when (intent.getStringExtra(StringDecoder.decode("", ""))
            ?: StringDecoder.decode("", "")) {
            // Each of the next five cases adds one decoded key and value to extras and opens
            // PictureActivity with all extras as a Bundle.
            StringDecoder.decode("", "") -> {
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                if (extras.isNotEmpty()) {
                    val bundle = Bundle()
                    for ((key, value) in extras) {
                        bundle.putSerializable(key, value)
                    }
                    startActivity(Intent(this, PictureActivity::class.java).putExtras(bundle))
                } else {
                    startActivity(Intent(this, PictureActivity::class.java))
                }
            }

            StringDecoder.decode("", "") -> {
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                if (extras.isNotEmpty()) {
                    val bundle = Bundle()
                    for ((key, value) in extras) {
                        bundle.putSerializable(key, value)
                    }
                    startActivity(Intent(this, PictureActivity::class.java).putExtras(bundle))
                } else {
                    startActivity(Intent(this, PictureActivity::class.java))
                }
            }

            StringDecoder.decode("", "") -> {
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                if (extras.isNotEmpty()) {
                    val bundle = Bundle()
                    for ((key, value) in extras) {
                        bundle.putSerializable(key, value)
                    }
                    startActivity(Intent(this, PictureActivity::class.java).putExtras(bundle))
                } else {
                    startActivity(Intent(this, PictureActivity::class.java))
                }
            }

            StringDecoder.decode("", "") -> {
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                if (extras.isNotEmpty()) {
                    val bundle = Bundle()
                    for ((key, value) in extras) {
                        bundle.putSerializable(key, value)
                    }
                    startActivity(Intent(this, PictureActivity::class.java).putExtras(bundle))
                } else {
                    startActivity(Intent(this, PictureActivity::class.java))
                }
            }

            StringDecoder.decode("", "") -> {
                extras[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                if (extras.isNotEmpty()) {
                    val bundle = Bundle()
                    for ((key, value) in extras) {
                        bundle.putSerializable(key, value)
                    }
                    startActivity(Intent(this, PictureActivity::class.java).putExtras(bundle))
                } else {
                    startActivity(Intent(this, PictureActivity::class.java))
                }
            }

            // Sends the scanned junk groups under a decoded key and opens CleanGroupActivity
            // instead.
            StringDecoder.decode("", "") -> {
                extras[StringDecoder.decode(
                    "",
                    ""
                )] = scannedItems
                if (extras.isNotEmpty()) {
                    val bundle = Bundle()
                    for ((key, value) in extras) {
                        bundle.putSerializable(key, value)
                    }
                    startActivity(Intent(this, CleanGroupActivity::class.java).putExtras(bundle))
                } else {
                    startActivity(Intent(this, CleanGroupActivity::class.java))
                }
            }

        }
        // Finishes in every case, including when no case matches and nothing is started.
        finish()
    }


    /**
     * Consumes every back key event, both down and up, so the user cannot leave while the scan
     * counts.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending ticks so no run touches the binding after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_clean_scan
    }

    override fun onPause() {
        super.onPause()
        // Ticks stop while paused, and nothing in this activity reposts them on resume.
        handler.removeCallbacksAndMessages(null)
    }

}
