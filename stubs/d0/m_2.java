// Stand-in for AndroidX core's notification compat builder (androidx.core.app.NotificationCompat, minified to
// d0.m_2; its Builder to d0.m_2.c_2): the callers fill the notification x and the fields below, and a() builds the
// platform notification from them. e and d set the title and text, h(...) the ticker, c() the auto-cancel flag;
// g is the content intent, s, t and u the normal, big and heads-up custom views, h the priority.
package d0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

public class m_2 {
    public static class c_2 {
        public final Notification x = new Notification();
        public PendingIntent g;
        public RemoteViews s;
        public RemoteViews t;
        public RemoteViews u;
        public int h;

        private final Context context;
        private final String channelId;
        private CharSequence title;
        private CharSequence text;
        private CharSequence ticker;

        public c_2(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            x.when = System.currentTimeMillis();
        }

        public c_2 e(CharSequence title) {
            this.title = title;
            return this;
        }

        public c_2 d(CharSequence text) {
            this.text = text;
            return this;
        }

        public c_2 h(CharSequence ticker) {
            this.ticker = ticker;
            return this;
        }

        public c_2 c() {
            x.flags |= Notification.FLAG_AUTO_CANCEL;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification a() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
            builder.setSmallIcon(x.icon)
                    .setWhen(x.when)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setTicker(ticker)
                    .setContentIntent(g)
                    .setDeleteIntent(x.deleteIntent)
                    .setPriority(h)
                    .setCustomContentView(s != null ? s : x.contentView)
                    .setCustomBigContentView(t)
                    .setCustomHeadsUpContentView(u);
            Notification notification = builder.build();
            notification.flags |= x.flags;
            return notification;
        }
    }
}
