package app.core2;

import android.content.Context;

/** Builds track selection parameters for the screen of a context. */
public class ParametersBuilder {
    public final Context context;

    public ParametersBuilder(Context context) {
        this.context = context;
    }
}
