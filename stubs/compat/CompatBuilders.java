// Stand-in for AndroidX Core's NotificationCompat builders (compat.CompatBuilders): a notification's parts, set as
// fields or through the setters, built into the platform's Notification.
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public final class CompatBuilders {
    private CompatBuilders() {
    }

    public static final class NotificationBuilder {
        /** Longest text a notification keeps. */
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public final Context context;
        /** Icon and time: the parts read straight from the platform notification. */
        public final Notification notification = new Notification();
        public final ArrayList<NotificationAction> actions = new ArrayList<>();
        public boolean ongoing;
        public int priority;
        public PendingIntent contentIntent;
        public String channelId;
        public NotificationStyle style;
        private CharSequence title;
        private CharSequence text;
        private CharSequence info;

        public NotificationBuilder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            this.notification.when = System.currentTimeMillis();
        }

        /** Applies the flags set on the fields (ongoing) to the notification. */
        public void prepare() {
            if (ongoing) {
                notification.flags |= Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
            }
        }

        public static CharSequence fromHtml(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        public void setContentTitle(CharSequence title) {
            this.title = fromHtml(title);
        }

        public void setContentText(CharSequence text) {
            this.text = fromHtml(text);
        }

        public void setContentInfo(CharSequence info) {
            this.info = fromHtml(info);
        }

        public void setStyle(NotificationStyle style) {
            this.style = style;
            if (style != null && style.builder != this) {
                style.builder = this;
            }
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = channelId != null
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
            builder.setSmallIcon(notification.icon)
                    .setWhen(notification.when)
                    .setOngoing(ongoing)
                    .setPriority(priority)
                    .setContentIntent(contentIntent)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentInfo(info);
            for (NotificationAction action : actions) {
                builder.addAction(new Notification.Action.Builder(action.icon == null ? null
                        : action.icon.toIcon(context), action.title, action.intent).addExtras(action.extras).build());
            }
            if (style != null) {
                builder.setStyle(new Notification.BigTextStyle().bigText(style.text));
            }
            return builder.build();
        }
    }

    /** The big-text style: the whole text shown when the notification is expanded. */
    public static final class NotificationStyle {
        public CharSequence text;
        public NotificationBuilder builder;
    }

    /** A button of the notification. */
    public static final class NotificationAction {
        public final IconCompat icon;
        public final CharSequence title;
        public final PendingIntent intent;
        public final Bundle extras;
        public final boolean showsUserInterface;

        /**
         * This stub keeps only icon, title, intent, extras and showsUserInterface, and ignores the
         * remote inputs, generated replies, semantic action, contextual and authentication
         * arguments, which AndroidX's action keeps; build() hands just the icon, title, intent and
         * extras to the platform action, so showsUserInterface never reaches it either.
         */
        public NotificationAction(IconCompat icon, CharSequence title, PendingIntent intent, Bundle extras,
                Object remoteInputs, Object dataOnlyRemoteInputs, boolean allowGeneratedReplies, int semanticAction,
                boolean showsUserInterface, boolean isContextual, boolean authenticationRequired) {
            this.icon = icon;
            this.title = NotificationBuilder.fromHtml(title);
            this.intent = intent;
            this.extras = extras != null ? extras : new Bundle();
            this.showsUserInterface = showsUserInterface;
        }
    }
}
