// Stand-in for AndroidX Browser's CustomTabsIntent (app.tabs.TabIntent): a view intent marked as a custom tab, which a
// browser that supports them opens as one and any other browser as a plain page.
package app.tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class TabIntent {
    /** The extra that marks a view intent as a custom tab (the session's binder, none here). */
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";

    public final Intent intent;

    TabIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static final class Builder {
        private final ListenerRegistry session;

        public Builder() {
            this(null);
        }

        public Builder(ListenerRegistry session) {
            this.session = session;
        }

        public TabIntent build() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();
            extras.putBinder(EXTRA_SESSION, null);
            intent.putExtras(extras);
            if (session != null && session.componentName != null) {
                intent.setPackage(session.componentName.getPackageName());
            }
            return new TabIntent(intent);
        }
    }
}
