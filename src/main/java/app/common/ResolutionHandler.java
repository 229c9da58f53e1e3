/*
 * Handler that, on a message whose what is 1, asks its ErrorDialogHelper for the current
 * availability code. For codes 1, 2, 3 or 9 it posts an error notification whose PendingIntent
 * launches the helper's resolution intent. Any other what value is only logged as a warning.
 */
package app.common;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.os.HandlerBase;
import app.strings.StringDecoder;

@SuppressLint("HandlerLeak")
public final class ResolutionHandler extends HandlerBase {
    public final Context appContext;
    public final ErrorDialogHelper availability;

    public ResolutionHandler(ErrorDialogHelper errorHelper, Context context) {
        // Binds to the calling thread's Looper when there is one and to the main Looper otherwise,
        // so the handler can also be built on threads that have no loop.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = errorHelper;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            StringBuilder stringBuilder = new StringBuilder(50);
            Log.w(com.applovin.exoplayer2.e.g.s_2.c("", "", stringBuilder, i, "", ""),
                    stringBuilder.toString());
            return;
        }
        i = this.availability.getAvailabilityCode(this.appContext);
        int versionCode = PackageVerifier.GMS_VERSION_CODE;
        // only these availability codes can be resolved by the user
        if (i == 1 || i == 2 || i == 3 || i == 9) {
            ErrorDialogHelper helper = this.availability;
            Context context = this.appContext;
            Intent intent = helper.getErrorResolutionIntent(context, i, StringDecoder.decode("", ""));
            // If there is no resolution intent, the notification is still shown, with a null
            // PendingIntent.
            helper.showErrorNotification(context, i, intent != null ? PendingIntent.getActivity(context, 0, intent, 201326592) : null);
        }
    }
}
