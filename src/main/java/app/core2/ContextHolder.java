/*
 * Holds one Context; the static instance slot starts null until something assigns it.
 */
package app.core2;

import android.content.Context;

public final class ContextHolder {
    public static ContextHolder instance;

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
