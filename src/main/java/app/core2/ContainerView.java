package app.core2;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame the ad SDK wraps an ad's view in; its first child is the view itself. */
public class ContainerView extends FrameLayout {
    public ContainerView(Context context) {
        super(context);
    }
}
