/*
 * Keeps a list of other apps' notifications, rebuilt from the active set each time one is posted
 * or removed, and publishes it to NotificationCache and the StorageViewModel notification value. A
 * posted notification whose package is selected in the ManageStore list is cancelled. An inner
 * receiver, registered in onCreate and unregistered in onDestroy, cancels all notifications on one
 * decoded action.
 */
package com.ixratec.skyclean.sky.at.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import com.ixratec.skyclean.sky.app.SkyApplication

import ic.StringTable
import app.prefs.StorageViewModel
import uc.ManageStore
import uc.NotificationCache

class SkyNotificationService : NotificationListenerService() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Assigned in onCreate and unregistered in onDestroy, so it must not be read before onCreate
     * runs.
     */
    lateinit var cancelReceiver: CancelAllReceiver

    override fun onCreate() {
        super.onCreate()
        cancelReceiver = CancelAllReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(StringTable.decode("", ""))
        registerReceiver(cancelReceiver, intentFilter)
    }

    override fun onDestroy() {
        unregisterReceiver(cancelReceiver)
        super.onDestroy()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        collectNotifications(sbn)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        // Passes null instead of the removed notification, so the list is simply rebuilt from
        // whatever is still active.
        collectNotifications(null)
    }

    /**
     * Rebuilds the whole list from scratch each call rather than patching it, so entries for
     * removed notifications drop out; rn is the notification just posted, or null.
     */
    fun collectNotifications(rn: StatusBarNotification?) {
        val cache = arrayListOf<NotificationBean>()
        activeNotifications.forEach {
            if (it == null) {
                return@forEach
            }

            StringTable.decode("", "")
            // Skips this app's own notifications so they never appear in the list.
            if (it.packageName == SkyApplication.context.packageName) {
                return@forEach
            }

            // An entry needs both of these extras; a notification missing either is left out.
            val title = it.notification.extras.getString(StringTable.decode("", ""))
            val content = it.notification.extras.getString(StringTable.decode("", ""))

            val icon = it.notification.smallIcon
            // On P and later only resource-backed small icons produce an entry; bitmap, URI and
            // other icon types are skipped entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (icon.type == Icon.TYPE_RESOURCE) {
                    val packContext = SkyApplication.context.applicationContext
                    val resPackage = icon.resPackage
                    val resId = icon.resId
                    var drawable: BitmapDrawable
                    var iconBmp: Bitmap? = null
                    StringTable.decode("", "")
                    try {
                        // The drawable belongs to the posting app, so it is loaded through a
                        // context for that package; a missing package or a drawable that is not a
                        // BitmapDrawable throws and leaves iconBmp null.
                        val context = packContext.createPackageContext(resPackage, 0)
                        drawable = (context.resources.getDrawable(resId) as BitmapDrawable)
                        iconBmp = drawable.bitmap
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The entry is kept even when the icon could not be loaded
                    if (title != null && content != null) {
                        cache.add(NotificationBean(iconBmp, title, content, true))
                    }
                }
            } else {
                // Before P the Icon object itself is stored, and a null icon drops the entry.
                if (title != null && content != null && icon != null) {
                    cache.add(NotificationBean(icon, title, content,  true))
                }
            }
        }

        // A posted notification is cancelled once for each selected entry whose package matches
        // it.
        val manage =  ManageStore.getManageList(this)
        manage.forEach {
            if (it.select) {
                if (it.packageName == rn?.packageName) {
                    this.cancelNotification(rn!!.key)
                }
            }
        }
        // NotificationCache is only replaced by a non-empty list, so with nothing left it keeps
        // the previous list while the view model receives the empty one.
        if (cache.isNotEmpty()) {
            NotificationCache.cache.clear()
            NotificationCache.cache.addAll(cache)
        }
        StorageViewModel.get.notifications.value = cache
    }

    inner class CancelAllReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent.let {
                if (it?.action == StringTable.decode("", "")) {
                    val defaultId = DEFAULT_ID
                    // Cancels every notification this listener may clear, not only those from
                    // selected packages.
                    this@SkyNotificationService.cancelAllNotifications()

                }
            }

        }
    }
}
