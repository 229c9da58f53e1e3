/*
 * Builds and posts one custom-layout notification under a fixed id, choosing among seven content
 * variants by an integer type, and can cancel it again. A caller registers the channel with
 * createChannel on Android O and later, then calls showNotification. That method fills two
 * RemoteViews layouts with text, images and a click PendingIntent that opens MiddleActivity with
 * extras, hands both to a builder, posts the result with id 1840 and records a tracking event.
 * cancelNotification removes that same id, and each new showNotification replaces the previous
 * one. A shared instance is created lazily through the companion object.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.fragment.app.g0_2
import app.analytics.EventTracker
import app.prefs.getTotalStorageGb
import app.prefs.getUsedStorageGb
import app.state.AppState
import app.strings.StringDecoder
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.control.MiddleActivity
import d0.m_2

/**
 * Keeps no per-call state apart from channelId; every method takes its Context as a parameter, so
 * one instance can serve any caller.
 */
class NotificationHelper {

    /**
     * Decoded once per helper instance; the same value names the channel in createChannel and is
     * passed to the builder in showNotification, so both uses must stay identical or, on API 26
     * and later, posted notifications go to a channel that was never registered.
     */
    val channelId = StringDecoder.decode("", "")

    /**
     * Channels exist only from API 26, so on older devices this does nothing and showNotification
     * works without one; repeating the call with the same id updates the existing channel instead
     * of adding another.
     */
    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The package name doubles as the user-visible channel name, and high importance is
            // fixed at creation.
            val channel = NotificationChannel(
                channelId,
                context.packageName,
                NotificationManager.IMPORTANCE_HIGH
            )
            // The as cast throws if the service lookup returns null or an object that is not a
            // NotificationManager; the other two methods look up the manager the same way.
            val notificationManager =
                context.getSystemService(StringDecoder.decode("", "")) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun cancelNotification(context: Context) {
        val notificationManager =
            context.getSystemService(StringDecoder.decode("", "")) as NotificationManager
        // 1840 matches the id passed to notify in showNotification, so this removes exactly the
        // notification that method posts and does nothing if none is showing.
        notificationManager.cancel(1840)
    }

    /**
     * Maps each type to a request code and a set of images and texts: 0→1846, 1→1842, 2→1847,
     * 3→1841, 4→1843, 5→1844, 6→1845. For example, type 3 yields request code 1841, background
     * sky_msg_a and a storage line from the used and total figures. Any other value matches no
     * branch, so both layouts keep their default content with no click target, yet the
     * notification is still built, posted and tracked.
     */
    fun showNotification(context: Context, type: Int) {
        val isAtLeastS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        // FLAG_MUTABLE exists only from API 31; below that 0 is passed, which the platform treats
        // as mutable. Types 5 and 6 pass FLAG_IMMUTABLE for the large layout instead of this
        // value.
        var flags = if (isAtLeastS) PendingIntent.FLAG_MUTABLE else 0
        // Large layout, filled per type by the when below; a view id missing from nb_msg_c_cup
        // shows up only when the system inflates the notification, not at this call.
        val vpnTitle = RemoteViews(context.packageName, R.layout.nb_msg_c_cup)
        var intent = Intent(context, MiddleActivity::class.java)
        var bundle = Bundle()
        when (type) {
            0 -> {
                bundle.apply {
                    // The key comes from g0_2.a, which is also handed this bundle; the value is
                    // one decoded string per type, and this extra is what MiddleActivity receives
                    // on a tap.
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                // The whole background view is the tap target. getActivity is called without
                // FLAG_UPDATE_CURRENT, so a PendingIntent that already exists for this request
                // code and component is reused as is, with the extras it was first created with.
                vpnTitle.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1846, intent, flags)
                )
                // Both text lines are decoded anew on every call, one pair per type.
                vpnTitle.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                vpnTitle.setTextViewText(R.id.textB, StringDecoder.decode("", ""))
                // bg receives both the click target and a drawable background, while the other
                // three image slots take mipmaps from one family per type.
                vpnTitle.setImageViewResource(R.id.bg, R.drawable.sky_msg_f)
                vpnTitle.setImageViewResource(R.id.top, R.mipmap.sky_msg_vpn_b)
                vpnTitle.setImageViewResource(R.id.icon, R.mipmap.sky_msg_vpn_se)
                vpnTitle.setImageViewResource(R.id.clean, R.mipmap.sky_msg_vpn_sf)
            }
            1 -> {
                bundle.apply {
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                vpnTitle.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1842, intent, flags)
                )
                vpnTitle.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                vpnTitle.setTextViewText(R.id.textB, StringDecoder.decode("", ""))
                vpnTitle.setImageViewResource(R.id.bg, R.drawable.sky_msg_b)
                vpnTitle.setImageViewResource(R.id.top, R.mipmap.sky_msg_sd)
                vpnTitle.setImageViewResource(R.id.icon, R.mipmap.sky_msg_se)
                vpnTitle.setImageViewResource(R.id.clean, R.mipmap.sky_msg_sf)
            }
            2 -> {
                bundle.apply {
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                vpnTitle.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1847, intent, flags)
                )
                vpnTitle.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                vpnTitle.setTextViewText(R.id.textB, StringDecoder.decode("", ""))
                vpnTitle.setImageViewResource(R.id.bg, R.drawable.sky_msg_g)
                vpnTitle.setImageViewResource(R.id.top, R.mipmap.sky_msg_device_b)
                vpnTitle.setImageViewResource(R.id.icon, R.mipmap.sky_msg_device_se)
                vpnTitle.setImageViewResource(R.id.clean, R.mipmap.sky_msg_device_sf)
            }
            3 -> {
                bundle.apply {
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                vpnTitle.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1841, intent, flags)
                )
                vpnTitle.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                // Concatenates getUsedStorageGb(0.0f), a decoded string, getTotalStorageGb() and
                // another decoded string in that order; the figures are read only here, so the
                // text stays fixed until showNotification runs again.
                vpnTitle.setTextViewText(
                    R.id.textB,
                    getUsedStorageGb(0.0f) + StringDecoder.decode("", "") + getTotalStorageGb() + StringDecoder.decode("", "")
                )
                vpnTitle.setImageViewResource(R.id.bg, R.drawable.sky_msg_a)
                vpnTitle.setImageViewResource(R.id.top, R.mipmap.sky_msg_sa)
                vpnTitle.setImageViewResource(R.id.icon, R.mipmap.sky_msg_sb)
                vpnTitle.setImageViewResource(R.id.clean, R.mipmap.sky_msg_sc)
            }
            4 -> {
                bundle.apply {
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                vpnTitle.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1843, intent, flags)
                )
                vpnTitle.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                vpnTitle.setTextViewText(R.id.textB, StringDecoder.decode("", ""))
                vpnTitle.setImageViewResource(R.id.bg, R.drawable.sky_msg_c)
                vpnTitle.setImageViewResource(R.id.top, R.mipmap.sky_msg_sg)
                vpnTitle.setImageViewResource(R.id.icon, R.mipmap.sky_msg_sh)
                vpnTitle.setImageViewResource(R.id.clean, R.mipmap.sky_msg_si)
            }
            5 -> {
                bundle.apply {
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                vpnTitle.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1844, intent, PendingIntent.FLAG_IMMUTABLE)
                )
                vpnTitle.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                vpnTitle.setTextViewText(R.id.textB, StringDecoder.decode("", ""))
                vpnTitle.setImageViewResource(R.id.bg, R.drawable.sky_msg_d)
                vpnTitle.setImageViewResource(R.id.top, R.mipmap.sky_msg_sj)
                vpnTitle.setImageViewResource(R.id.icon, R.mipmap.sky_msg_sk)
                vpnTitle.setImageViewResource(R.id.clean, R.mipmap.sky_msg_sl)
            }
            6 -> {
                bundle.apply {
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                vpnTitle.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1845, intent, PendingIntent.FLAG_IMMUTABLE)
                )
                vpnTitle.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                vpnTitle.setTextViewText(R.id.textB, StringDecoder.decode("", ""))
                vpnTitle.setImageViewResource(R.id.bg, R.drawable.sky_msg_e)
                vpnTitle.setImageViewResource(R.id.top, R.mipmap.sky_msg_sm)
                vpnTitle.setImageViewResource(R.id.icon, R.mipmap.sky_msg_sn)
                vpnTitle.setImageViewResource(R.id.clean, R.mipmap.sky_msg_so)
            }
        }
        // Small layout, filled by a second when over the same type values; it sets only textA and
        // three image slots, with no textB or top.
        val vpnSmall = RemoteViews(context.packageName, R.layout.nb_msg_a_cup)
        // Fresh Intent and Bundle objects, so the small layout's extras start empty rather than
        // adding to those already put on the first intent.
        intent = Intent(context, MiddleActivity::class.java)
        bundle = Bundle()
        when (type) {
            0 -> {
                bundle.apply {
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                // Same request code and target component as the large layout for this type, and
                // extras play no part in PendingIntent matching, so this call resolves to the
                // PendingIntent just created for the large view.
                vpnSmall.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1846, intent, if (isAtLeastS) PendingIntent.FLAG_MUTABLE else 0)
                )
                vpnSmall.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                vpnSmall.setImageViewResource(R.id.bg, R.mipmap.sky_msg_vpn_sp)
                vpnSmall.setImageViewResource(R.id.icon, R.mipmap.sky_msg_vpn_se)
                vpnSmall.setImageViewResource(R.id.clean, R.mipmap.sky_msg_vpn_sq)
            }
            1 -> {
                bundle.apply {
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                vpnSmall.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1842, intent, if (isAtLeastS) PendingIntent.FLAG_MUTABLE else 0)
                )
                vpnSmall.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                vpnSmall.setImageViewResource(R.id.bg, R.mipmap.sky_msg_sr)
                vpnSmall.setImageViewResource(R.id.icon, R.mipmap.sky_msg_se)
                vpnSmall.setImageViewResource(R.id.clean, R.mipmap.sky_msg_ss)
            }
            2 -> {
                bundle.apply {
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                vpnSmall.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1847, intent, if (isAtLeastS) PendingIntent.FLAG_MUTABLE else 0)
                )
                vpnSmall.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                vpnSmall.setImageViewResource(R.id.bg, R.mipmap.sky_msg_device_sp)
                vpnSmall.setImageViewResource(R.id.icon, R.mipmap.sky_msg_device_se)
                vpnSmall.setImageViewResource(R.id.clean, R.mipmap.sky_msg_device_sq)
            }
            3 -> {
                bundle.apply {
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                vpnSmall.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1841, intent, if (isAtLeastS) PendingIntent.FLAG_MUTABLE else 0)
                )
                // The small layout shows the storage line in textA, built exactly like the large
                // layout's textB.
                vpnSmall.setTextViewText(
                    R.id.textA,
                    getUsedStorageGb(0.0f) + StringDecoder.decode("", "") + getTotalStorageGb() + StringDecoder.decode("", "")
                )
                // bg here takes a mipmap rather than a drawable, and types 3 to 6 all share
                // sky_msg_sq for the clean slot.
                vpnSmall.setImageViewResource(R.id.bg, R.mipmap.sky_msg_sp)
                vpnSmall.setImageViewResource(R.id.icon, R.mipmap.sky_msg_sb)
                vpnSmall.setImageViewResource(R.id.clean, R.mipmap.sky_msg_sq)
            }
            4 -> {
                bundle.apply {
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                vpnSmall.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1843, intent, if (isAtLeastS) PendingIntent.FLAG_MUTABLE else 0)
                )
                vpnSmall.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                vpnSmall.setImageViewResource(R.id.bg, R.mipmap.sky_msg_st)
                vpnSmall.setImageViewResource(R.id.icon, R.mipmap.sky_msg_sh)
                vpnSmall.setImageViewResource(R.id.clean, R.mipmap.sky_msg_sq)
            }
            5 -> {
                bundle.apply {
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                vpnSmall.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1844, intent, if (isAtLeastS) PendingIntent.FLAG_MUTABLE else 0)
                )
                vpnSmall.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                vpnSmall.setImageViewResource(R.id.bg, R.mipmap.sky_msg_su)
                vpnSmall.setImageViewResource(R.id.icon, R.mipmap.sky_msg_sk)
                vpnSmall.setImageViewResource(R.id.clean, R.mipmap.sky_msg_sq)
            }
            6 -> {
                bundle.apply {
                    putString(g0_2.a("", "", bundle, StringDecoder.decode("", ""), "", ""), StringDecoder.decode("", ""))
                }
                intent.putExtras(bundle)
                vpnSmall.setOnClickPendingIntent(
                    R.id.bg,
                    PendingIntent.getActivity(context, 1845, intent, if (isAtLeastS) PendingIntent.FLAG_MUTABLE else 0)
                )
                vpnSmall.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                vpnSmall.setImageViewResource(R.id.bg, R.mipmap.sky_msg_sv)
                vpnSmall.setImageViewResource(R.id.icon, R.mipmap.sky_msg_sn)
                vpnSmall.setImageViewResource(R.id.clean, R.mipmap.sky_msg_sq)
            }
        }
        if (AppState.isIdle) {
            val isPremium = AppState.isPremium
        }
        val notificationBuilder = m_2.c_2(context, channelId)
        notificationBuilder.apply {
            x.icon = R.mipmap.sky_logo
            // vpnTitle is assigned three times and vpnSmall once in this block, so both when
            // statements must finish filling the layouts before the builder is configured.
            x.contentView = vpnTitle
            t = vpnTitle
            s = vpnSmall
            u = vpnTitle
            h(StringDecoder.decode("", ""))
            x.`when` = System.currentTimeMillis()
            c()
            // clear the ongoing flag so the notification can be dismissed
            x.flags = x.flags.and(2.inv())
            h = -1
            StringDecoder.decode("", "")
        }
        val notification = notificationBuilder.a()
        val notificationManager =
            context.getSystemService(StringDecoder.decode("", "")) as NotificationManager
        // The fixed id 1840 means a second call replaces the notification already shown instead of
        // adding another.
        notificationManager.notify(1840, notification)
        // One event per call, sent after notify returns, including for a type outside 0 to 6.
        EventTracker.get().track(StringDecoder.decode("", ""), null)
    }

    /**
     * getInstance reads instance.value, so the first call anywhere triggers construction of the
     * shared helper.
     */
    class HelperHolder {
        fun getInstance(): NotificationHelper {
            return instance.value
        }
    }

    /**
     * Implementing the function type lets this object be handed to lazy directly as the
     * initializer.
     */
    object HelperFactory : () -> NotificationHelper {
        override fun invoke(): NotificationHelper {
            return NotificationHelper()
        }
    }

    companion object {
        val holder: HelperHolder = HelperHolder()
        var lastId: Int = 0
        /**
         * lazy's default synchronized mode runs HelperFactory at most once, so concurrent first
         * callers receive the same helper; the public constructor still allows separate instances
         * outside this path.
         */
        val instance: Lazy<NotificationHelper> = lazy(HelperFactory)
    }
}
