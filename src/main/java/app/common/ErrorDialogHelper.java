/*
 * Turns a status code from AvailabilityChecker into something the user can act on: an alert dialog
 * hosted in a dialog fragment, or a status-bar notification. showErrorDialog and
 * showErrorDialogWithCallback get a resolution Intent, wrap it in a click action, build the dialog
 * with createErrorDialog and pass it to showDialogFragment. showDialogFragment picks the support
 * or the framework fragment manager. showErrorNotification posts a notification carrying the
 * caller's PendingIntent, creating or renaming its channel on newer platform versions. For status
 * 18 it schedules a delayed handler message instead.
 */
package app.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.graphics.drawable.IconCompat;

import app.api.internal.LifecycleFragment;
import app.base.ActivityIntentAction;
import app.base.ErrorMessages;
import app.base.FragmentIntentAction;
import app.base.IntentDialogClickListener;
import app.base.Preconditions;
import app.collection.ParamMap;
import compat.CompatBuilders;
import strings.StringDecoder;
import util.DeviceChecks;
import util.VersionCheck;

import com.applovin.sdk.R;

public final class ErrorDialogHelper extends AvailabilityChecker {
    public static final String tag = StringDecoder.decode("", "");
    public static final Object lock = new Object();
    public static final ErrorDialogHelper INSTANCE2 = new ErrorDialogHelper();

    /**
     * Checks availability against clientVersionCode as the minimum version.
     */
    public final int getAvailabilityCode(Context activity) {
        return super.checkAvailability(activity, AvailabilityChecker.clientVersionCode);
    }

    /**
     * Returns false and shows nothing when createErrorDialog gives null (status 0). Otherwise the
     * positive button launches the resolution Intent from the activity through
     * ActivityIntentAction.
     */
    public final boolean showErrorDialog(Activity activity, int i, DialogInterface.OnCancelListener onCancelListener) {
        Intent errorResolutionIntent = super.getErrorResolutionIntent(activity, i, StringDecoder.decode("", ""));
        Dialog createErrorDialog = createErrorDialog(activity, i, new ActivityIntentAction(errorResolutionIntent, activity), onCancelListener);
        if (createErrorDialog == null) {
            return false;
        }
        showDialogFragment(activity, createErrorDialog, StringDecoder.decode("", ""), onCancelListener);
        return true;
    }

    /**
     * Builds the dialog without showing it. The positive button label follows the status: 1
     * install, 2 update, 3 enable, anything else the platform's OK. The message and the optional
     * title come from ErrorMessages.
     */
    public final Dialog createErrorDialog(Context context, int i, IntentDialogClickListener intentDialogClickListener, DialogInterface.OnCancelListener onCancelListener) {
        AlertDialog.Builder builder;
        String string;
        if (i == 0) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
        // Theme 5 is used only when the context's alertDialogTheme resolves to a resource with one
        // fixed entry name. Otherwise the default builder for the context is used.
        if (StringDecoder.decode("", "").equals(context.getResources().getResourceEntryName(typedValue.resourceId))) {
            builder = new AlertDialog.Builder(context, 5);
        } else {
            builder = null;
        }
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }
        builder.setMessage(ErrorMessages.getErrorString(context, i));
        if (onCancelListener != null) {
            builder.setOnCancelListener(onCancelListener);
        }
        Resources resources = context.getResources();
        if (i == 1) {
            string = resources.getString(R.string.common_google_play_services_install_button);
        } else if (i == 2) {
            string = resources.getString(R.string.common_google_play_services_update_button);
        } else if (i != 3) {
            string = resources.getString(android.R.string.ok);
        } else {
            string = resources.getString(R.string.common_google_play_services_enable_button);
        }
        if (string != null) {
            builder.setPositiveButton(string, intentDialogClickListener);
        }
        String errorTitle = ErrorMessages.getErrorTitle(context, i);
        if (errorTitle != null) {
            builder.setTitle(errorTitle);
        }
        // The exception only attaches a stack trace to the warning and is never thrown. This
        // warning is logged for every dialog built.
        Object[] objArr = {i};
        String message = String.format(StringDecoder.decode("", ""), objArr);
        IllegalArgumentException exception = new IllegalArgumentException();
        Log.w(StringDecoder.decode("", ""), message, exception);
        return builder.create();
    }

    /**
     * str is the fragment tag. The dialog's own cancel and dismiss listeners are cleared before
     * the fragment takes the dialog over, and the fragment keeps onCancelListener in its own
     * field. A null onCancelListener leaves that field untouched. The support fragment is used
     * when the activity is a FragmentActivity, the framework fragment otherwise.
     */
    public final void showDialogFragment(Activity activity, Dialog dialog, String str, DialogInterface.OnCancelListener onCancelListener) {
        boolean isFragmentActivity;
        try {
            isFragmentActivity = activity instanceof androidx.fragment.app.FragmentActivity;
        } catch (NoClassDefFoundError e) {
            // the support fragment library may be absent at runtime
            isFragmentActivity = false;
        }
        if (isFragmentActivity) {
            androidx.fragment.app.FragmentManager supportManager = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
            ErrorDialogFragment2 supportFragment = new ErrorDialogFragment2();
            Preconditions.checkNotNull(dialog, StringDecoder.decode("", ""));
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);
            supportFragment.dialog = dialog;
            if (onCancelListener != null) {
                supportFragment.cancelListener = onCancelListener;
            }
            supportFragment.show(supportManager, str);
            return;
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        ErrorDialogFragment frameworkFragment = new ErrorDialogFragment();
        Preconditions.checkNotNull(dialog, StringDecoder.decode("", ""));
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        frameworkFragment.dialog = dialog;
        if (onCancelListener != null) {
            frameworkFragment.cancelListener = onCancelListener;
        }
        frameworkFragment.show(fragmentManager, str);
    }

    /**
     * Status 18 posts no notification: it sends message 1 to a new ResolutionHandler after 120000
     * ms, which is two minutes. Without a PendingIntent nothing is posted either, and only status
     * 6 logs a warning for that case.
     */
    @TargetApi(20)
    public final void showErrorNotification(Context context, int i, PendingIntent pendingIntent) {
        String errorString;
        Object[] objArr = {Integer.valueOf(i), null};
        String message = String.format(StringDecoder.decode("", ""), objArr);
        IllegalArgumentException exception = new IllegalArgumentException();
        Log.w(StringDecoder.decode("", ""), message, exception);
        if (i == 18) {
            new ResolutionHandler(this, context).sendEmptyMessageDelayed(1, 120000L);
        } else if (pendingIntent == null) {
            if (i == 6) {
                Log.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        } else {
            ParamMap<String, String> cache = ErrorMessages.sCache;
            String errorTitle = null;
            // Status 6 takes its title from a cached string, other statuses from getErrorTitle.
            // When neither gives a title, the ticker text is used.
            if (i == 6) {
                errorTitle = ErrorMessages.getCachedString(context, StringDecoder.decode("", ""));
            } else {
                errorTitle = ErrorMessages.getErrorTitle(context, i);
            }
            if (errorTitle == null) {
                errorTitle = context.getResources().getString(R.string.common_google_play_services_notification_ticker);
            }
            // Statuses 6 and 19 get a message formatted with the app's name instead of the
            // per-status error text.
            if (i == 6 || i == 19) {
                errorString = ErrorMessages.getFormattedMessage(context, StringDecoder.decode("", ""), ErrorMessages.getAppName(context));
            } else {
                errorString = ErrorMessages.getErrorString(context, i);
            }
            Resources resources = context.getResources();
            Object systemService = context.getSystemService(StringDecoder.decode("", ""));
            Preconditions.checkNotNull(systemService);
            NotificationManager notificationManager = (NotificationManager) systemService;
            CompatBuilders.NotificationBuilder builder = new CompatBuilders.NotificationBuilder(context, null);
            builder.ongoing = true;
            builder.prepare();
            builder.setContentTitle(errorTitle);
            CompatBuilders.NotificationStyle style = new CompatBuilders.NotificationStyle();
            style.text = CompatBuilders.NotificationBuilder.fromHtml(errorString);
            // Style and builder are linked in both directions. setStyle runs only when the style
            // was not yet attached to this builder.
            if (builder.style != style) {
                builder.style = style;
                if (style.builder != builder) {
                    style.builder = builder;
                    builder.setStyle(style);
                }
            }
            // On a wearable without the store, the notification uses the app's icon and priority
            // 2. A wearable then gets an open-on-phone action carrying the PendingIntent in place
            // of a content intent. Elsewhere the platform warning icon, the ticker text, the
            // current time and the error text as content info are used.
            if (DeviceChecks.isWearableWithoutPlayStore(context)) {
                int i2 = context.getApplicationInfo().icon;
                builder.notification.icon = i2;
                builder.priority = 2;
                if (DeviceChecks.isWearable(context)) {
                    String string = resources.getString(R.string.common_open_on_phone);
                    builder.actions.add(new CompatBuilders.NotificationAction(IconCompat.b("", R.drawable.common_full_open_on_phone),
                            string, pendingIntent, new Bundle(), null, null, true, 0, true, false, false));
                } else {
                    builder.contentIntent = pendingIntent;
                }
            } else {
                builder.notification.icon = android.R.drawable.stat_sys_warning;
                builder.setContentText(resources.getString(R.string.common_google_play_services_notification_ticker));
                builder.notification.when = System.currentTimeMillis();
                builder.contentIntent = pendingIntent;
                builder.setContentInfo(errorString);
            }
            // From Android O every notification needs a channel. It is created with importance 4
            // when absent. When its name differs from the current localized name it is registered
            // again, which renames the existing channel.
            if (VersionCheck.isAtLeastO()) {
                Preconditions.checkState(VersionCheck.isAtLeastO());
                synchronized (lock) {
                }
                String str = StringDecoder.decode("", "");
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(str);
                String string2 = context.getResources().getString(R.string.common_google_play_services_notification_channel_name);
                if (notificationChannel == null) {
                    notificationManager.createNotificationChannel(new NotificationChannel(str, string2, 4));
                } else if (!string2.contentEquals(notificationChannel.getName())) {
                    notificationChannel.setName(string2);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                builder.channelId = str;
            }
            Notification build = builder.build();
            int notificationId;
            // Statuses 1, 2 and 3 share one id and reset PackageVerifier.warningLogged; all other
            // statuses share a second id. A newer notification with the same id replaces the
            // earlier one.
            if (i == 1 || i == 2 || i == 3) {
                PackageVerifier.warningLogged.set(false);
                notificationId = 10436;
            } else {
                notificationId = 39789;
            }
            notificationManager.notify(notificationId, build);
        }
    }

    /**
     * Same as showErrorDialog, except the button's resolution Intent is routed through
     * lifecycleFragment by FragmentIntentAction.
     */
    public final boolean showErrorDialogWithCallback(Activity activity, LifecycleFragment lifecycleFragment, int i, DialogInterface.OnCancelListener onCancelListener) {
        Intent errorResolutionIntent = super.getErrorResolutionIntent(activity, i, StringDecoder.decode("", ""));
        Dialog dialog = createErrorDialog(activity, i, new FragmentIntentAction(errorResolutionIntent, lifecycleFragment), onCancelListener);
        if (dialog == null) {
            return false;
        }
        showDialogFragment(activity, dialog, StringDecoder.decode("", ""), onCancelListener);
        return true;
    }

    /**
     * Delegates unchanged to AvailabilityChecker.
     */
    @Override
    public final Intent getErrorResolutionIntent(Context context, int i, String str) {
        return super.getErrorResolutionIntent(context, i, str);
    }

    @Override
    public final int checkAvailability(Context context, int i) {
        return super.checkAvailability(context, i);
    }
}
