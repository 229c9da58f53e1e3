package app.core2;

import android.content.Context;

/** The scheduler's clock, bound to the app context it was made with. */
public class Clock2 {
    public final Context context;

    public Clock2(Context context) {
        this.context = context;
    }
}
