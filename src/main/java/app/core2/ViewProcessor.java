package app.core2;

import android.view.View;

import org.json.JSONObject;

/** Reads one view's state for the view walk and hands its children on to the walk's callback. */
public interface ViewProcessor {
    JSONObject getState(View view);

    void processChildren(View view, JSONObject state, ViewTreeCallback callback, boolean isRoot, boolean obstructed);
}
