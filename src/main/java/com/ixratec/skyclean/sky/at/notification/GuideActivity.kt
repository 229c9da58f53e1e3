package com.ixratec.skyclean.sky.at.notification

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.binding.CleanButtonBinding
import app.cleaner.mainflow.BindingActivity
import app.network.ViewClickBinder
import app.prefs.isAccessibilityServiceEnabled
import com.ixratec.skyclean.R

// Leads the user to grant the notification listener access, then opens the notification cleaner.
class GuideActivity : BindingActivity<CleanButtonBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_guide

    override fun onInitListeners() {
        ViewClickBinder.setClickListeners(binding.more, binding.title) {
            when (it) {
                binding.more -> finish()
                binding.title -> startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (listenerGranted()) {
            startActivity(Intent(this, NotificationActivity::class.java))
            finish()
        }
    }

    // The platform's own answer where it has one; the app's check of the secure setting before that.
    private fun listenerGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) getSystemService(NotificationManager::class.java)
            .isNotificationListenerAccessGranted(ComponentName(this, SkyNotificationService::class.java))
        else isAccessibilityServiceEnabled(this)
}
