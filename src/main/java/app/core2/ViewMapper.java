/*
 * Keeps three name-to-view maps of weak references: clickable views, non-clickable views, and
 * allViews, which holds both and shares the same WeakReference objects with the other two. The
 * constructor routes clickable entries through registerClickableView, so each of those views gets
 * this object as its click and touch listener. Lookups and the map getters run under the object's
 * lock. A click hands the host view and two of the maps to the renderer field, and does nothing
 * while that field is null.
 */
package app.core2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.wrapper.ObjectWrapper;
import app.wrapper.ObjectWrapper2;

/**
 * The app's native ad view as the renderer binds to it over the binder (ViewBinderStub): the host view and its named
 * asset views, clickable and not, held weakly; clicks on the clickable ones go to the bound renderer.
 */
public final class ViewMapper extends ViewBinderStub implements NativeAdView2 {
    public final WeakReference hostView;
    public final HashMap clickableViews = new HashMap();
    public final HashMap otherViews = new HashMap();
    public final HashMap allViews = new HashMap();
    public AdRenderer renderer;

    /**
     * Either map may be null and is then skipped. Clickable entries are stored first, so a name
     * given in both maps ends up in allViews pointing at the non-clickable view, while
     * clickableViews still holds the clickable one.
     */
    public ViewMapper(View view, HashMap clickable, HashMap nonClickable) {
        this.hostView = new WeakReference(view);
        if (clickable != null) {
            for (Object entry : clickable.entrySet()) {
                Map.Entry named = (Map.Entry) entry;
                registerClickableView((String) named.getKey(), (View) named.getValue());
            }
        }
        if (nonClickable != null) {
            for (Object entry : nonClickable.entrySet()) {
                Map.Entry named = (Map.Entry) entry;
                WeakReference ref = new WeakReference(named.getValue());
                this.otherViews.put(named.getKey(), ref);
                this.allViews.put(named.getKey(), ref);
            }
        }
    }

    public final View getHostView() {
        return (View) this.hostView.get();
    }

    @Override
    public final synchronized void registerClickableView(String name, View view) {
        // A null view unregisters the name from clickableViews and allViews only; otherViews keeps
        // any entry under that name.
        if (view == null) {
            this.clickableViews.remove(name);
            this.allViews.remove(name);
            return;
        }
        // The same reference goes into both maps, so once the view is collected it is gone from
        // both lookups at once.
        WeakReference ref = new WeakReference(view);
        this.clickableViews.put(name, ref);
        this.allViews.put(name, ref);
        view.setOnClickListener(this);
        view.setOnTouchListener(this);
    }

    @Override
    public final synchronized View getViewByName(String name) {
        // Returns null both for an unknown name and for a view that has already been collected.
        WeakReference ref = (WeakReference) this.allViews.get(name);
        return ref == null ? null : (View) ref.get();
    }

    @Override
    public final View getWebView() {
        return getHostView();
    }

    @Override
    public final FrameLayout getAdContainer() {
        return null;
    }

    @Override
    public final TrackedViewEntry getVideoController() {
        return null;
    }

    @Override
    public final ObjectWrapper getAdInfo() {
        return new ObjectWrapper2<>(getHostView());
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final JSONObject getAssetsJson() {
        return null;
    }

    /**
     * These getters return the live maps rather than copies, so callers see later registrations,
     * but the lock covers only the getter call itself.
     */
    @Override
    public final synchronized Map getMainAssets() {
        return this.clickableViews;
    }

    @Override
    public final synchronized Map getNativeAssets() {
        return this.allViews;
    }

    @Override
    public final JSONObject getExtrasJson() {
        return null;
    }

    @Override
    public final synchronized Map getExtraAssets() {
        return this.otherViews;
    }

    @Override
    public final synchronized void onClick(View view) {
        if (this.renderer != null) {
            this.renderer.updateOverlay(getHostView(), view, this.allViews, this.clickableViews, false);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
        // and still produces the click that reaches onClick.
        return false;
    }
}
