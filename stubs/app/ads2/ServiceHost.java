// Stand-in for the Google Mobile Ads base ad view as the ad SDK's background tasks reach it (app.util.DispatchTask,
// app.util.SwitchRunnable, app.remote2.TaskRunnable, app.ads2.DispatchTask): its context and the view controller they start and update off
// the main thread. The ad service is absent: the stand-in AdView hands no such task on, and the controller has
// nothing to start or update.
package app.ads2;

import android.content.Context;
import android.widget.FrameLayout;

public class ServiceHost extends FrameLayout {
    /** The ad view's controller: what a load, pause or resume starts or updates. */
    public static class Controller {
        public void start() {
        }

        public void update() {
        }

        /** Loads an ad for the request's targeting: there is no ad service to ask, so nothing loads. */
        public void apply(app.remote2.RequestConfig requestConfig) {
        }
    }

    public final Controller controller = new Controller();
    public final Controller service = controller;
    public final Controller worker = controller;

    public ServiceHost(Context context) {
        super(context);
    }
}
