package app.core2;

import android.view.View;

/** The module of one native-custom ad load: the view it shows in, the call that tells its listener of a failure, its entry. */
public class AdViewModule {
    public final View view;
    public final Object extra;
    public final IndexedTask failureCall;
    public final JsonEntry entry;

    public AdViewModule(View view, Object extra, IndexedTask failureCall, JsonEntry entry) {
        this.view = view;
        this.extra = extra;
        this.failureCall = failureCall;
        this.entry = entry;
    }
}
