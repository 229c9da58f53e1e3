/*
 * Contract for reading JSON information from a view and tracking a view with its JSON, its state
 * and two flags.
 */
package app.core2;

import android.view.View;

import org.json.JSONObject;

public interface ViewInfoProvider {
    JSONObject getInfo(View view);

    void track(View view, JSONObject json, ViewState viewState, boolean primary, boolean secondary);
}
