package app.core2;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The processors of the impression tracker's view walk: the root one stands for the screen and hands on the root
 * views of the started ad sessions; the view one gives a view's place on screen and hands on its children.
 */
public final class ViewTreeProcessors {
    public final ViewProcessor viewProcessor = new ViewProcessor() {
        @Override
        public JSONObject getState(View view) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return JsonUtils2.buildSizeJson(location[0], location[1], view.getWidth(), view.getHeight());
        }

        @Override
        public void processChildren(View view, JSONObject state, ViewTreeCallback callback, boolean isRoot, boolean obstructed) {
            if (!(view instanceof ViewGroup)) {
                return;
            }
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                callback.processView(group.getChildAt(i), this, state, obstructed);
            }
        }
    };

    public final ViewProcessor rootProcessor = new ViewProcessor() {
        @Override
        public JSONObject getState(View view) {
            return JsonUtils2.buildSizeJson(0, 0, 0, 0);
        }

        @Override
        public void processChildren(View view, JSONObject state, ViewTreeCallback callback, boolean isRoot, boolean obstructed) {
            ArrayList<View> roots = new ArrayList<>();
            for (Object session : SessionRegistry.INSTANCE.getActiveSessions()) {
                View adView = ((AdSession2) session).getAdView();
                if (adView != null && adView.isAttachedToWindow() && adView.isShown()) {
                    View root = adView.getRootView();
                    if (root != null && !roots.contains(root)) {
                        roots.add(root);
                    }
                }
            }
            for (View root : roots) {
                callback.processView(root, viewProcessor, state, obstructed);
            }
        }
    };
}
