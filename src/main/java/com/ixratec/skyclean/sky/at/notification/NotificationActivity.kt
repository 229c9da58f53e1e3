/*
 * Shows the caught notifications, taken from StorageViewModel's LiveData or from
 * NotificationCache.cache when that has no value yet, together with their count. An observer tied
 * to this activity's lifecycle replaces the adapter's list and the count whenever the LiveData
 * changes. clean sends a broadcast limited to this app's package, empties the cache and posts an
 * empty list, and the observer then empties the screen.
 */
package com.ixratec.skyclean.sky.at.notification

import android.content.Intent
import adapters.NotificationAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ScanResultBinding
import app.cleaner.mainflow.BindingActivity
import app.network.ViewClickBinder
import app.prefs.StorageViewModel
import com.ixratec.skyclean.R
import ic.StringTable
import uc.NotificationCache

// The notification cleaner: lists what SkyNotificationService caught and clears it.
class NotificationActivity : BindingActivity<ScanResultBinding>() {
    lateinit var adapter: NotificationAdapter

    override fun getLayoutId(): Int = R.layout.activity_notification

    override fun onInitListeners() {
        ViewClickBinder.setClickListeners(binding.moreIcon, binding.skyOtherIcon, binding.cleanButton) {
            when (it) {
                binding.moreIcon -> finish()
                binding.skyOtherIcon -> startActivity(Intent(this, ManageActivity::class.java))
                binding.cleanButton -> clean()
            }
        }
    }

    override fun onInitViews() {
        // Falls back to the cache when the LiveData has never been set.
        adapter = NotificationAdapter(StorageViewModel.get.notifications.value ?: NotificationCache.cache)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // Shows the count right away, before the observer's first update.
        binding.allOneText.text = adapter.itemCount.toString()
        StorageViewModel.get.notifications.observe(this) {
            adapter.notifications = it
            adapter.notifyDataSetChanged()
            binding.allOneText.text = it.size.toString()
        }
    }

    // Asks the listener to cancel every notification it shows, and empties the list.
    fun clean() {
        // setPackage limits delivery to receivers inside this app.
        sendBroadcast(Intent(StringTable.decode("", "")).setPackage(packageName))
        NotificationCache.cache.clear()
        // Assigning value needs the main thread, which a click gives; the observer then clears the
        // adapter and shows 0.
        StorageViewModel.get.notifications.value = arrayListOf()
    }
}
