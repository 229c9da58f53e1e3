package ad.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import app.util.LongPressHandler;

/** The overlay's root view: hands the touches it sees to the debug gesture handler, which keeps the ad's labels. */
public final class AdContainerLayout extends RelativeLayout {
    public final LongPressHandler gestureHandler;

    public AdContainerLayout(Context context, String adUnitId, String version, String requestId) {
        super(context);
        this.gestureHandler = new LongPressHandler(context);
        this.gestureHandler.tag = adUnitId;
        this.gestureHandler.name = version;
        this.gestureHandler.id = requestId;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        this.gestureHandler.onTouchEvent(event);
        return false;
    }
}
