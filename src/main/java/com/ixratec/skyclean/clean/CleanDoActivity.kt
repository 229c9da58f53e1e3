/*
 * Starts the cleaning animation once views are set up, then invokes a CleanDoAction built from
 * this activity after CLEAN_TIME on the main thread. goToResult copies this activity's extras into
 * ResultActivity's intent and then finishes this screen.
 */
package com.ixratec.skyclean.clean

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.binding.ScanProgressBinding
import app.clean.CleanDoAction
import app.cleaner.mainflow.BindingActivity
import com.ixratec.skyclean.R

/** The cleaning screen: plays the cleaning animation, then goes on to the result page. */
class CleanDoActivity : BindingActivity<ScanProgressBinding>() {

    private val handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.activity_clean_do

    override fun onInitViews() {
        binding.animationView.playAnimation()
        val done = CleanDoAction(this)
        handler.postDelayed({ done() }, CLEAN_TIME)
    }

    fun goToResult() {
        val bundle = Bundle()
        for ((key, value) in extras) {
            bundle.putSerializable(key, value)
        }
        startActivity(Intent(this, ResultActivity::class.java).putExtras(bundle))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending post, so the delayed action cannot run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    private companion object {
        const val CLEAN_TIME = 3000L
    }
}
