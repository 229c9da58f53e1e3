package ad.overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.core2.Config;

/**
 * Where an expanded ad's web view came from: its parent, its size there and its context. Taking the view into
 * the overlay removes it from that parent; the overlay puts it back there when it closes.
 */
public final class ExpandParams {
    public final ViewGroup parent;
    public final int width;
    public final int height;
    public final Context context;

    public ExpandParams(Config webView) throws AdOverlayException {
        View view = webView.getView();
        ViewParent viewParent = view.getParent();
        if (!(viewParent instanceof ViewGroup)) {
            throw new AdOverlayException("The ad's web view has no parent to expand from.");
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        this.width = layoutParams != null ? layoutParams.width : ViewGroup.LayoutParams.MATCH_PARENT;
        this.height = layoutParams != null ? layoutParams.height : ViewGroup.LayoutParams.MATCH_PARENT;
        this.context = webView.getContext();
        this.parent = (ViewGroup) viewParent;
        this.parent.removeView(view);
    }
}
