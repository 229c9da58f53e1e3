// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (the session
// itself: the ad view it watches, the views that may cover it, what it has reported and its publisher). The OM
// service script is absent here: nothing is sent anywhere.
package adsession;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import internal.SessionRegistry;
import internal.ViewRegistration;
import publisher.SessionTiming;
import weakref.ViewReference;

public final class AdSessionImpl extends AdSession2 {
    public final AdSessionContext2 sessionContext;
    public final AdSessionConfig config;
    public final String creativeId = UUID.randomUUID().toString();
    public final List<ViewRegistration> obstructions = new ArrayList<>();
    public ViewReference adView = new ViewReference(null);
    public SessionTiming timing;
    public boolean started;
    public boolean finished;
    public boolean loadedSent;
    public boolean impressionSent;

    AdSessionImpl(AdSessionContext2 sessionContext, AdSessionConfig config) {
        this.sessionContext = sessionContext;
        this.config = config;
        this.timing = new SessionTiming(config.webView);
        SessionRegistry.instance.sessions.add(this);
    }

    public View getAdView() {
        return adView.get();
    }

    @Override
    public void start() {
        if (started) {
            return;
        }
        started = true;
        SessionRegistry.instance.activate(this);
    }

    @Override
    public boolean isActive() {
        return started && !finished;
    }
}
