package app.core2;

import android.view.View;

import org.json.JSONObject;

/** Visits each view of a walked view tree: a processor hands it every child with the parent's state. */
public interface ViewTreeCallback {
    void processView(View view, ViewProcessor viewProcessor, JSONObject parentState, boolean isRoot);
}
