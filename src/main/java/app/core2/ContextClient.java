package app.core2;

import android.content.Context;

/** A client bound to the context it was made for. */
public class ContextClient {
    public final Context context;

    public ContextClient(Context context) {
        this.context = context;
    }
}
