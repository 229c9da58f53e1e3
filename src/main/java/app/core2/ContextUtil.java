package app.core2;

import android.content.Context;

/** Context helpers for the ad SDK's checks. */
public class ContextUtil {
    /** The application's context when the context has one (a permission is the package's, not the activity's). */
    public static Context unwrap(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
