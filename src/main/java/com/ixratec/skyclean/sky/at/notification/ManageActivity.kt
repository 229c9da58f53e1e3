/*
 * Loads the stored app list from ManageStore and shows it in a vertical list. A tap flips the
 * app's select flag, saves the whole list back and redraws every row. The back icon closes the
 * screen.
 */
package com.ixratec.skyclean.sky.at.notification

import adapters.ManageAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerLayoutBinding
import app.cleaner.mainflow.BindingActivity
import app.network.ViewClickBinder
import com.ixratec.skyclean.R
import uc.ManageStore

// The apps whose notifications SkyNotificationService cancels as they come: a tap selects or frees an app.
class ManageActivity : BindingActivity<RecyclerLayoutBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_manage

    override fun onInitListeners() {
        ViewClickBinder.setClickListeners(binding.moreIcon) { finish() }
    }

    override fun onInitViews() {
        val apps = ManageStore.getManageList(this)
        val adapter = ManageAdapter(apps)
        // Saving on every tap keeps the stored selection equal to what the screen shows.
        adapter.onItemClick = {
            it.select = !it.select
            ManageStore.save(apps)
            adapter.notifyDataSetChanged()
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
    }
}
