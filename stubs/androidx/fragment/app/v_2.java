// Stand-in for the Google Mobile Ads FullScreenContentCallback (minified into this package, as the app names it):
// the events of a full-screen ad that is shown. t: the ad showed its content; k: an impression; o: the ad was
// dismissed; q: the ad failed to show; v: the request failed, with a message. Each step is empty here, and a
// subclass overrides the ones it hears.
package androidx.fragment.app;

import app.ads2.ShowAdError;

public abstract class v_2 {
    public void k() {
    }

    public void o() {
    }

    public void q(ShowAdError error) {
    }

    public void t() {
    }

    public void v(String message) {
    }
}
