// Stand-in for the guide library's GuideBuilder (first-use hints drawn over a screen): gathers the view to point
// at, the overlay's look, the visibility listener and the hint's components, and builds the Guide that shows them.
package guide;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    public final Configuration config = new Configuration();
    final List<TipComponent> components = new ArrayList<>();
    OnVisibilityChangedListener listener;

    public GuideBuilder setTargetView(View target) {
        config.target = target;
        return this;
    }

    /** The overlay dims the screen behind the hint. */
    public GuideBuilder applyAlpha() {
        config.alpha = 150;
        return this;
    }

    /** The cut-out around the target has rounded corners. */
    public GuideBuilder applyCorner() {
        config.cornerPx = 20;
        return this;
    }

    /** The cut-out leaves a margin around the target. */
    public GuideBuilder applyPadding() {
        config.paddingPx = 10;
        return this;
    }

    /** The overlay covers the target too: touches reach only the hint. */
    public GuideBuilder applyOverlayTarget() {
        config.overlayTarget = true;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(TipComponent component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public static class Configuration {
        View target;
        int alpha;
        int cornerPx;
        int paddingPx;
        boolean overlayTarget;
        /** Whether a touch outside the hint dismisses it. */
        public boolean outsideTouchable = true;
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
