/*
 * Registers and inspects a notification channel and derives a telephony code, all for Android API
 * 26 and above. onAttach creates the channel with low importance and no badge. isSupported reports
 * whether that same channel exists and has been set to importance none. getFailureCode returns 2
 * only when a permission check passes and mobile data is enabled, otherwise 1.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import ads.webview.AdServices;
import strings.StringDecoder;

@TargetApi(26)
public class ChannelHelper extends PlatformHooks {

    @Override
    public final void onAttach(Context ctx) {
        // Importance 2 is the platform's low level, so posts on this channel make no sound; the id
        // passed here must match the one looked up in isSupported.
        NotificationChannel ch = new NotificationChannel(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            2
        );
        ch.setShowBadge(false);
        ctx.getSystemService(NotificationManager.class).createNotificationChannel(ch);
    }

    @Override
    public final boolean isSupported(Context ctx) {
        // getNotificationChannel returns null until onAttach has created the channel, which makes
        // this method report false before then.
        NotificationChannel ch = ctx.getSystemService(NotificationManager.class)
            .getNotificationChannel(StringDecoder.decode("", ""));
        if (ch != null) {
            // Importance 0 is the platform's "none" level, which a user reaches by turning the
            // channel off in system settings.
            return ch.getImportance() == 0;
        }
        return false;
    }

    @Override
    public final int getFailureCode(Context ctx, TelephonyManager tm) {
        WebUtils wu = AdServices.INSTANCE.webUtils;
        // Both conditions are needed: a granted permission with data off still yields 1.
        if (WebUtils.hasPermission(ctx, StringDecoder.decode("", "")) && tm.isDataEnabled()) {
            return 2;
        }
        return 1;
    }
}
