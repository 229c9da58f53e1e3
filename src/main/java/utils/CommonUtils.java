package utils;

import android.content.Context;

/** Resource lookups of the crash reporter. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The id of the app's resource of that name and type, or 0 when it has none. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
