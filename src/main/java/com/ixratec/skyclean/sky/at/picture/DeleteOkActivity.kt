/*
 * Shows a completion screen whose title and background follow a result type from the intent, plays
 * a Lottie animation, then opens ResultActivity with extras built for that type. onInitListeners
 * stores the type in resultType and attaches a DeleteOkAnimatorListener holding this activity.
 * openResultPage must run after that, since every branch compares or forwards resultType. It fills
 * the inherited extras map, copies it into a Bundle, starts the result page and finishes this
 * screen.
 */
package com.ixratec.skyclean.sky.at.picture

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import com.ixratec.skyclean.R
import com.ixratec.skyclean.clean.ResultActivity
import com.ixratec.skyclean.sky.control.MiddleActivity

import app.analytics.EventTracker
import ic.StringTable
import app.binding.LottieHeaderBinding
import app.cleaner.mainflow.BindingActivity
import app.picture.DeleteOkAnimatorListener

@SuppressLint("")
class DeleteOkActivity: BindingActivity<LottieHeaderBinding>() {

    /**
     * Set in onInitListeners; openResultPage chooses its branch from it.
     */
    var resultType: String = ""

    companion object {

        const val DEFAULT_CODE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_delete_ok
    }

    override fun onInitListeners() {
        // A missing extra falls back to an empty string so the comparisons below never deal with
        // null.
        resultType = intent.getStringExtra(StringTable.decode("", "")) ?: ""
        // The first branch whose decoded string equals resultType wins; with no match the title
        // and background keep the layout defaults.
        when (resultType) {
            StringTable.decode("", "") -> {
                binding.skyTitle.text = StringTable.decode("", "")
                binding.container.setBackgroundResource(R.mipmap.sky_result)
            }
            StringTable.decode("", "") -> {
                binding.skyTitle.text = StringTable.decode("", "")
                binding.container.setBackgroundResource(R.mipmap.sky_video_scan)
            }
            StringTable.decode("", "") -> {
                binding.skyTitle.text = StringTable.decode("", "")
                binding.container.setBackgroundResource(R.mipmap.sky_picture_scan)
            }
            StringTable.decode("", "") -> {
                binding.skyTitle.text = StringTable.decode("", "")
                binding.container.setBackgroundResource(R.mipmap.sky_audio_scan)
            }
            StringTable.decode("", "") -> {
                binding.skyTitle.text = StringTable.decode("", "")
                binding.container.setBackgroundResource(R.mipmap.sky_app_scan)
            }
            StringTable.decode("", "") -> {
                binding.skyTitle.text = StringTable.decode("", "")
                binding.container.setBackgroundResource(R.mipmap.sky_wifi_scan)
            }

            StringTable.decode("", "") -> {
                binding.skyTitle.text = StringTable.decode("", "")
                binding.container.setBackgroundResource(R.mipmap.sky_document_scan)
            }
            StringTable.decode("", "") -> {
                binding.skyTitle.text = StringTable.decode("", "")
                binding.container.setBackgroundResource(R.mipmap.sky_clean_bg)
            }

        }

        // Stops any running view animation before a new Lottie asset is loaded into the same view.
        binding.lottieImage.clearAnimation()
        binding.lottieImage.setAnimation(StringTable.decode("", ""))
        binding.lottieImage.f(false)
        binding.lottieImage.h()
        // Nothing in this class calls openResultPage, so moving on from this screen depends on
        // this listener.
        binding.lottieImage.addAnimatorListener(DeleteOkAnimatorListener(this))
    }

    fun openResultPage() {
        // Each branch below puts entries into this inherited map and then copies them all into a
        // Bundle.
        val resultExtras = extras
        if (resultType == StringTable.decode("", "")) {
            // Only a pending action equal to one of these three decoded values is tracked and
            // reset; any other value stays as it is.
            when (MiddleActivity.pendingAction) {
                StringTable.decode("", "") -> {
                    StringTable.decode("", "")
                    MiddleActivity.pendingAction = ""
                    EventTracker.get().track(StringTable.decode("", ""), null)
                }
                StringTable.decode("", "") -> {
                    StringTable.decode("", "")
                    MiddleActivity.pendingAction = ""
                    EventTracker.get().track(StringTable.decode("", ""), null)
                }
                StringTable.decode("", "") -> {
                    StringTable.decode("", "")
                    MiddleActivity.pendingAction = ""
                    EventTracker.get().track(StringTable.decode("", ""), null)
                }
            }
            EventTracker.get().track(StringTable.decode("", ""), null)
            resultExtras.put(StringTable.decode("", ""), resultType)
            // The flag defaults to false when the intent lacks it.
            resultExtras.put(StringTable.decode("", ""), intent.getBooleanExtra(
                StringTable.decode("", ""), false))
            // Each string extra is forwarded with a decoded fallback, so ResultActivity receives
            // these keys even when this intent lacks them.
            resultExtras.put(StringTable.decode("", ""), intent.getStringExtra(StringTable.decode("", "")) ?: StringTable.decode("", ""))
            resultExtras.put(StringTable.decode("", ""), intent.getStringExtra(StringTable.decode("", "")) ?: StringTable.decode("", ""))
            resultExtras.put(StringTable.decode("", ""), intent.getStringExtra(StringTable.decode("", "")) ?: StringTable.decode("", ""))
            resultExtras.put(StringTable.decode("", ""), intent.getStringExtra(StringTable.decode("", "")) ?: StringTable.decode("", ""))
            resultExtras.put(StringTable.decode("", ""), intent.getStringExtra(StringTable.decode("", "")) ?: StringTable.decode("", ""))

            if (resultExtras.isNotEmpty()) {
                val extras = Bundle();
                resultExtras.forEach {
                    // The values stored above are Strings and a Boolean, both Serializable, so
                    // each entry goes in as-is.
                    extras.putSerializable(it.key, it.value)
                }
                this.startActivity(Intent(this, ResultActivity::class.java).putExtras(extras))
            }else{
                this.startActivity(Intent(this, ResultActivity::class.java))
            }
            // Finishing right after starting the result page takes this screen off the back stack,
            // so going back skips the animation.
            finish()
        } else if (resultType == StringTable.decode("", "")) {
            // This type forwards a fixed decoded value instead of the result type.
            resultExtras.put(StringTable.decode("", ""), StringTable.decode("", ""))
            if (resultExtras.isNotEmpty()) {
                val extras = Bundle();
                resultExtras.forEach {
                    extras.putSerializable(it.key, it.value)
                }
                this.startActivity(Intent(this, ResultActivity::class.java).putExtras(extras))
            }else{
                this.startActivity(Intent(this, ResultActivity::class.java))
            }
            finish()
        } else {
            // Any other type, including one no branch above matched, is forwarded unchanged.
            resultExtras.put(StringTable.decode("", ""), resultType)
            if (resultExtras.isNotEmpty()) {
                val extras = Bundle();
                resultExtras.forEach {
                    extras.putSerializable(it.key, it.value)
                }
                this.startActivity(Intent(this, ResultActivity::class.java).putExtras(extras))
            }else{
                this.startActivity(Intent(this, ResultActivity::class.java))
            }
            finish()
        }
    }
}
