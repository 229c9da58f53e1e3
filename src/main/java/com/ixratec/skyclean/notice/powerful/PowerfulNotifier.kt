/*
 * Builds and posts one custom notification whose look depends on a style index from 0 to 3. Each
 * call builds two RemoteViews: one is used for the collapsed view, and the other for the expanded
 * and heads-up views. Each view gets a VPN button, which is hidden while the VPN flag reports
 * connected, and clean/background click targets that open MiddleActivity with a bundle of decoded
 * extras. The result goes either to startForeground on the given service or to
 * NotificationManager.notify, under the same id. A lazy companion singleton shares one instance
 * and the channel id and name.
 */
package com.ixratec.skyclean.notice.powerful

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.ixratec.skyclean.R
import com.ixratec.skyclean.sky.control.MiddleActivity
import app.prefs.getTotalStorageGb
import app.prefs.getUsedStorageGb
import strings.StringDecoder
import app.vpn.ui.VpnFlags

class PowerfulNotifier {

    /**
     * On versions before O nothing happens, because channels do not exist there. Creating a
     * channel again with the same id keeps the importance it was first given.
     */
    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val nmChannel = NotificationChannel(channelId, channelName, importance)
            // The cast throws if the decoded service name does not resolve to a
            // NotificationManager.
            val nm = context.getSystemService(StringDecoder.decode("", "")) as NotificationManager
            nm.createNotificationChannel(nmChannel)
        }
    }

    /**
     * Does nothing below Android O. When svs is non-null, the notification is promoted to that
     * service's foreground notification; otherwise it is posted through NotificationManager. Both
     * paths use id 1991, so each call replaces the previous notification instead of adding another
     * one.
     */
    fun showNotification(context: Context, svs: Service?, styleIndex: Int) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val remoteB = RemoteViews(context.packageName, R.layout.nb_clean_c_cup)
            val remoteB2 = RemoteViews(context.packageName, R.layout.nb_clean_a_cup)

            // On Android S and later a PendingIntent must state its mutability, so FLAG_MUTABLE is
            // passed there; older versions get no extra flags.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }

            // The VPN button only shows while VpnFlags.connected is false, and this is reevaluated
            // on every call.
            remoteB.setViewVisibility(
                R.id.vpn,
                if (VpnFlags.connected) View.GONE else View.VISIBLE
            )
            val intent = Intent(context, MiddleActivity::class.java)
            val bundle = Bundle()
            bundle.putString(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            bundle.putString(
                StringDecoder.decode("", ""),
                channelName
            )
            intent.putExtras(bundle)
            // PendingIntents are matched by component and request code, ignoring extras. Without
            // FLAG_UPDATE_CURRENT, a later getActivity with code 1996 returns the PendingIntent
            // that already exists, with the extras it was first given.
            val p = PendingIntent.getActivity(context, 1996, intent, flags)
            remoteB.setOnClickPendingIntent(
                R.id.vpn,
                p
            )


            // The collapsed view gets the same VPN visibility and click setup as the expanded
            // view, using its own intent and bundle.
            remoteB2.setViewVisibility(
                R.id.vpn,
                if (VpnFlags.connected) View.GONE else View.VISIBLE
            )
            val intent2 = Intent(context, MiddleActivity::class.java)
            val bundle2 = Bundle()
            bundle2.putString(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            bundle2.putString(
                StringDecoder.decode("", ""),
                channelName
            )
            intent2.putExtras(bundle2)
            val p2 = PendingIntent.getActivity(context, 1996, intent2, flags)
            remoteB2.setOnClickPendingIntent(
                R.id.vpn,
                p2
            )

            // intent22 and bundle22 feed the collapsed view's clean and background clicks, while
            // intent23 and bundle23 feed the expanded view's. Each branch below fills them in.
            val intent22 = Intent(context, MiddleActivity::class.java)
            val bundle22 = Bundle()
            val intent23 = Intent(context, MiddleActivity::class.java)
            val bundle23 = Bundle()

            // An index outside 0..3 matches no branch. The clean and background views then get no
            // click handler, and their images and texts keep the layout defaults.
            when (styleIndex) {
                0 -> {
                    bundle22.putString(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    bundle22.putString(
                        StringDecoder.decode("", ""),
                        channelName
                    )
                    intent22.putExtras(bundle22)
                    // Style 0 uses request code 1993 for both views' clean and background intents.
                    // Styles 1, 2 and 3 use 1992, 1994 and 1995, so each style's PendingIntent is
                    // kept apart from the others and from the VPN one at 1996.
                    val p22 = PendingIntent.getActivity(context, 1993, intent22, flags)
                    remoteB2.setOnClickPendingIntent(
                        R.id.clean,
                        p22
                    )
                    // The background image and the clean button share one PendingIntent, so
                    // tapping anywhere on the banner does the same thing as tapping clean.
                    remoteB2.setOnClickPendingIntent(
                        R.id.bg,
                        p22
                    )
                    remoteB2.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                    remoteB2.setImageViewResource(R.id.bg, R.mipmap.sky_clean_yq)
                    remoteB2.setImageViewResource(R.id.icon, R.mipmap.sky_clean_yp)
                    // In every style the collapsed view's VPN icon is sky_clean_yn and the
                    // expanded view's is sky_clean_yc; only the background, icon and clean images
                    // change from style to style.
                    remoteB2.setImageViewResource(R.id.vpnIcon, R.mipmap.sky_clean_yn)
                    remoteB2.setImageViewResource(R.id.clean, R.mipmap.sky_clean_yr)

                    bundle23.putString(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    bundle23.putString(
                        StringDecoder.decode("", ""),
                        channelName
                    )
                    intent23.putExtras(bundle23)

                    val p23 = PendingIntent.getActivity(context, 1993, intent23, flags)
                    remoteB.setOnClickPendingIntent(
                        R.id.clean,
                        p23
                    )
                    remoteB.setOnClickPendingIntent(
                        R.id.bg,
                        p23
                    )
                    // The expanded layout has a second line, textB, that the collapsed layout is
                    // not given here.
                    remoteB.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                    remoteB.setTextViewText(R.id.textB, StringDecoder.decode("", ""))
                    remoteB.setImageViewResource(R.id.bg, R.mipmap.sky_clean_yf)
                    remoteB.setImageViewResource(R.id.icon, R.mipmap.sky_clean_ye)
                    remoteB.setImageViewResource(R.id.vpnIcon, R.mipmap.sky_clean_yc)
                    remoteB.setImageViewResource(R.id.clean, R.mipmap.sky_clean_yg)
                }

                1 -> {
                    bundle22.putString(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    bundle22.putString(
                        StringDecoder.decode("", ""),
                        channelName
                    )
                    intent22.putExtras(bundle22)
                    val p22 = PendingIntent.getActivity(context, 1992, intent22, flags)
                    remoteB2.setOnClickPendingIntent(
                        R.id.clean,
                        p22
                    )
                    remoteB2.setOnClickPendingIntent(
                        R.id.bg,
                        p22
                    )
                    // The text is built from used storage (the argument 0f is passed as given),
                    // then a decoded separator, then total storage, then a decoded suffix. Both
                    // storage values are read again on every repost.
                    remoteB2.setTextViewText(
                        R.id.textA,
                        "${getUsedStorageGb(0f)}${StringDecoder.decode("", "")}${getTotalStorageGb()}${StringDecoder.decode("", "")}"
                    )
                    remoteB2.setImageViewResource(R.id.bg, R.mipmap.sky_clean_ym)
                    remoteB2.setImageViewResource(R.id.icon, R.mipmap.sky_clean_yl)
                    remoteB2.setImageViewResource(R.id.vpnIcon, R.mipmap.sky_clean_yn)
                    remoteB2.setImageViewResource(R.id.clean, R.mipmap.sky_clean_yo)

                    bundle23.putString(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    bundle23.putString(
                        StringDecoder.decode("", ""),
                        channelName
                    )
                    intent23.putExtras(bundle23)
                    val p23 = PendingIntent.getActivity(context, 1992, intent23, flags)
                    remoteB.setOnClickPendingIntent(
                        R.id.clean,
                        p23
                    )
                    remoteB.setOnClickPendingIntent(
                        R.id.bg,
                        p23
                    )
                    remoteB.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                    // The expanded view of style 1 puts the same storage figure in textB, under a
                    // decoded heading in textA.
                    remoteB.setTextViewText(
                        R.id.textB,
                        "${getUsedStorageGb(0f)}${StringDecoder.decode("", "")}${getTotalStorageGb()}${StringDecoder.decode("", "")}"
                    )
                    remoteB.setImageViewResource(R.id.bg, R.mipmap.sky_clean_yb)
                    remoteB.setImageViewResource(R.id.icon, R.mipmap.sky_clean_ya)
                    remoteB.setImageViewResource(R.id.vpnIcon, R.mipmap.sky_clean_yc)
                    remoteB.setImageViewResource(R.id.clean, R.mipmap.sky_clean_yd)
                }

                2 -> {
                    bundle22.putString(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    bundle22.putString(
                        StringDecoder.decode("", ""),
                        channelName
                    )
                    intent22.putExtras(bundle22)
                    val p22 = PendingIntent.getActivity(context, 1994, intent22, flags)
                    remoteB2.setOnClickPendingIntent(
                        R.id.clean,
                        p22
                    )
                    remoteB2.setOnClickPendingIntent(
                        R.id.bg,
                        p22
                    )
                    remoteB2.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                    // Style 2 reuses the collapsed clean image sky_clean_yo from style 1, and
                    // style 3 does the same.
                    remoteB2.setImageViewResource(R.id.bg, R.mipmap.sky_clean_yt)
                    remoteB2.setImageViewResource(R.id.icon, R.mipmap.sky_clean_ys)
                    remoteB2.setImageViewResource(R.id.vpnIcon, R.mipmap.sky_clean_yn)
                    remoteB2.setImageViewResource(R.id.clean, R.mipmap.sky_clean_yo)

                    bundle23.putString(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    bundle23.putString(
                        StringDecoder.decode("", ""),
                        channelName
                    )
                    intent23.putExtras(bundle23)
                    val p23 = PendingIntent.getActivity(context, 1994, intent23, flags)
                    remoteB.setOnClickPendingIntent(
                        R.id.clean,
                        p23
                    )
                    remoteB.setOnClickPendingIntent(
                        R.id.bg,
                        p23
                    )
                    remoteB.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                    remoteB.setTextViewText(R.id.textB, StringDecoder.decode("", ""))
                    remoteB.setImageViewResource(R.id.bg, R.mipmap.sky_clean_yi)
                    remoteB.setImageViewResource(R.id.icon, R.mipmap.sky_clean_yh)
                    remoteB.setImageViewResource(R.id.vpnIcon, R.mipmap.sky_clean_yc)
                    // Style 2 reuses the expanded clean image sky_clean_yd from style 1, and style
                    // 3 does the same.
                    remoteB.setImageViewResource(R.id.clean, R.mipmap.sky_clean_yd)
                }

                3 -> {
                    bundle22.putString(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    bundle22.putString(
                        StringDecoder.decode("", ""),
                        channelName
                    )
                    intent22.putExtras(bundle22)
                    val p22 = PendingIntent.getActivity(context, 1995, intent22, flags)
                    remoteB2.setOnClickPendingIntent(
                        R.id.clean,
                        p22
                    )
                    remoteB2.setOnClickPendingIntent(
                        R.id.bg,
                        p22
                    )
                    remoteB2.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                    remoteB2.setImageViewResource(R.id.bg, R.mipmap.sky_clean_yv)
                    remoteB2.setImageViewResource(R.id.icon, R.mipmap.sky_clean_yu)
                    remoteB2.setImageViewResource(R.id.vpnIcon, R.mipmap.sky_clean_yn)
                    remoteB2.setImageViewResource(R.id.clean, R.mipmap.sky_clean_yo)

                    bundle23.putString(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    bundle23.putString(
                        StringDecoder.decode("", ""),
                        channelName
                    )
                    intent23.putExtras(bundle23)
                    // This style's large view always uses an immutable PendingIntent
                    val p23 = PendingIntent.getActivity(context, 1995, intent23, PendingIntent.FLAG_IMMUTABLE)
                    remoteB.setOnClickPendingIntent(
                        R.id.clean,
                        p23
                    )
                    remoteB.setOnClickPendingIntent(
                        R.id.bg,
                        p23
                    )
                    remoteB.setTextViewText(R.id.textA, StringDecoder.decode("", ""))
                    remoteB.setTextViewText(R.id.textB, StringDecoder.decode("", ""))
                    remoteB.setImageViewResource(R.id.bg, R.mipmap.sky_clean_yk)
                    remoteB.setImageViewResource(R.id.icon, R.mipmap.sky_clean_yj)
                    remoteB.setImageViewResource(R.id.vpnIcon, R.mipmap.sky_clean_yc)
                    remoteB.setImageViewResource(R.id.clean, R.mipmap.sky_clean_yd)
                }
            }

            // setContent and setCustomContentView set the same collapsed view, so remoteB2, set
            // later, replaces remoteB there. remoteB stays as the expanded and heads-up view.
            val notification = Notification.Builder(context, channelId).apply {
                setSmallIcon(R.mipmap.sky_logo)
                setContent(remoteB)
                setCustomBigContentView(remoteB)
                setCustomContentView(remoteB2)
                setCustomHeadsUpContentView(remoteB)
                setTicker(StringDecoder.decode("", ""))
                // The timestamp is refreshed on every post, so each style change shows the current
                // time.
                setWhen(System.currentTimeMillis())
                setAutoCancel(true)
                // An ongoing notification cannot be swiped away by the user.
                setOngoing(true)
                setPriority(Notification.PRIORITY_LOW)
            }.build()

            if (svs != null) {
                // startForeground with id 1991 makes this notification the service's foreground
                // notification. A later call with the same id updates it in place.
                svs.startForeground(1991, notification)
            } else {
                val notificationManager =
                    context.getSystemService(StringDecoder.decode("", "")) as NotificationManager
                notificationManager.notify(1991, notification)
            }

        }
    }

    /**
     * Channel id and name are decoded once, when the companion is first initialised, and reused by
     * both methods.
     */
    companion object Holder {

        private val channelId = StringDecoder.decode("", "")
        private val channelName = StringDecoder.decode("", "")

        /**
         * Kotlin's lazy is synchronized by default, so the first get() creates one
         * PowerfulNotifier and every caller in the process receives that same instance.
         */
        private val obtainInstance = lazy { PowerfulNotifier() }

        var channelCreated = false

        /**
         * The service and any other caller go through this accessor; the class also has a public
         * constructor, but only this path shares the instance.
         */
        fun get(): PowerfulNotifier {
            return obtainInstance.value
        }

    }

}
