// Stand-in for app.mediation2.SessionHandle, the ad SDK's minified type of the native ad that a third-party mediation
// adapter hands back; RemoteCallbackHandler keeps it for AdMobMediationAdapter.getNativeAd, which wraps it whole. It
// holds what AdLoadRequestHandler sets on it: whether it has video content, and then its video controller.
package app.mediation2;

import app.ads2.SynchronizedListenerHolder;

public abstract class SessionHandle implements mediation.LoadedAd {
    public boolean holderEnabled;
    public SynchronizedListenerHolder listenerHolder;
}
