package utils;

import android.content.Context;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** The id of the named resource of that type in the app's own package, 0 when there is none. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
