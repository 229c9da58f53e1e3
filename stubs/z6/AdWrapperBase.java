// Stand-in for the Google Mobile Ads client's full-screen ad type (z6.AdWrapperBase, minified), which the SDK's own
// full-screen ad (RewardedAdWrapper) implements: its response info, content callback, immersive mode and show.
package z6;

import android.app.Activity;

import androidx.fragment.app.v_2;

import app.ads2.ResponseInfo;

public abstract class AdWrapperBase {
    public abstract ResponseInfo getResponseInfo();

    public abstract void setCallback(v_2 callback);

    public abstract void setManualImpressions(boolean enabled);

    public abstract void show(Activity activity);
}
