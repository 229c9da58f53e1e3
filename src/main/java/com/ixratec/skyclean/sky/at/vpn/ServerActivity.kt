/*
 * Lists server profiles and closes once one is chosen. onInitListeners loads profiles from
 * PrivateDatabase, gives each a county flag icon by name, marks the one named in the intent as
 * selected, and fills the profiles list that ServerAdapter shows. onInitData's content-layout
 * click picks a random entry from that same list.
 */
package com.ixratec.skyclean.sky.at.vpn

import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.ImageRecyclerLayoutBinding
import app.cleaner.mainflow.BindingActivity
import app.clean.CountyLoader
import app.network.ViewClickBinder
import app.prefs.StorageViewModel
import app.prefs.setFullscreen
import app.vpn.ui.ServerClickHandler
import app.vpn.ui.ServerLoadBlock
import adapters.ServerAdapter
import logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.ixratec.skyclean.R

import java.io.IOException
import java.sql.SQLException
import java.util.Random

class ServerActivity : BindingActivity<ImageRecyclerLayoutBinding>() {

    /**
     * Shared with ServerAdapter, so it is refilled in place rather than replaced.
     */
    var profiles=ArrayList<Profile>()
    lateinit var adapter:ServerAdapter
    override fun getLayoutId(): Int
        = R.layout.activity_server

    override fun onInitData() {
        ViewClickBinder.setClickListeners(*arrayOf<View>(binding.imageView, binding.contentLayout)) { view ->
            if (view == binding.imageView) {
                finish()
            } else if (view == binding.contentLayout) {
                // Stores a randomly chosen profile in the shared StorageViewModel profile value
                // before closing.
                StorageViewModel.get.profile.value=profiles[Random().nextInt(profiles.size)]
                finish()
            }
        }
    }

    override fun onInitListeners() {
        adapter = ServerAdapter(profiles)
        adapter.onItemClick = ServerClickHandler(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        var countyLoader = CountyLoader.loadCounties(this)
        var p:List<Profile>?=null
        // A SQLException is only logged, which leaves p null and the list untouched; a cannot-open
        // error is rethrown as IOException.
        try {
            p=PrivateDatabase.m.a().d()
        } catch (localException: SQLException) {
            AppLog.logger.logThrowable(localException)
        } catch (localException: SQLiteCantOpenDatabaseException) {
            throw IOException(localException)
        }

        if (p != null) {
            profiles.clear()
            for (i in p.indices) {
                // A mismatch sets the default icon and a match overwrites it and stops, so with
                // counties [A, B] a profile named B gets flag 1 while one named C keeps the
                // default.
                for (j in countyLoader.indices) {
                    if(p[i].name== countyLoader[j].CountyName){
                        p[i].icon=CountyLoader.countyFlags[j]
                        break
                    }else{
                        p[i].icon = R.mipmap.sky_vpn_default
                    }

                }
            }
            profiles.addAll(p)
            for (i in profiles.indices){
                // Only a profile whose name equals the extra stored under the key from ic.a_2.a is
                // marked selected; all others are cleared.
                profiles[i].select=profiles[i].name==intent.extras?.getString(ic.a_2.a("", ""))
            }
            adapter.notifyDataSetChanged()
        }

        // Further loading runs in ServerLoadBlock on the IO dispatcher, after the database list is
        // already shown.
        CoroutineScope(Dispatchers.IO).launch(
            block = ServerLoadBlock(this@ServerActivity)
        )


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes the activity and consumes the event; other keys go to the default
        // handling.
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun setupStatusBar() {
        setFullscreen(this,false)
    }
}
