// Stand-in for the Open Measurement SDK (OMID) class com.iab.omid.library.applovin.adsession.AdSession, which the first commit does not hold.
// Sessions need an active OMID, which this build never has (see Omid): createAdSession refuses, as the SDK does then.
package com.iab.omid.library.applovin.adsession;

import android.view.View;

import com.iab.omid.library.applovin.publisher.AdSessionStatePublisher;
import com.iab.omid.library.applovin.utils.SessionValidator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * start, finish, registerAdView, the obstruction methods and error only set flags, keep references
 * or check arguments in this stub, unlike OMID, where they begin and end measurement, track the ad
 * view and pass errors to the session's script. addFriendlyObstruction ignores its purpose and
 * reason here.
 */
public class AdSession {

    private final AdSessionConfiguration configuration;
    private final AdSessionContext context;
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();
    private final List<View> friendlyObstructions = new ArrayList<>();
    private WeakReference<View> adView = new WeakReference<>(null);
    private boolean started;
    private boolean ended;

    private AdSession(final AdSessionConfiguration configuration, final AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(final AdSessionConfiguration configuration, final AdSessionContext context) {
        SessionValidator.ensureOmidActive();
        SessionValidator.checkNotNull(configuration, "AdSessionConfiguration is null");
        SessionValidator.checkNotNull(context, "AdSessionContext is null");
        return new AdSession(configuration, context);
    }

    public void start() {
        if (!started) {
            started = true;
        }
    }

    public void finish() {
        if (!ended) {
            ended = true;
            friendlyObstructions.clear();
            adView.clear();
        }
    }

    public void registerAdView(final View view) {
        if (!ended) {
            SessionValidator.checkNotNull(view, "AdView is null");
            adView = new WeakReference<>(view);
        }
    }

    public void addFriendlyObstruction(final View view, final FriendlyObstructionPurpose purpose, final String detailedReason) {
        if (!ended && view != null && !friendlyObstructions.contains(view)) {
            friendlyObstructions.add(view);
        }
    }

    public void removeAllFriendlyObstructions() {
        if (!ended) {
            friendlyObstructions.clear();
        }
    }

    public void error(final ErrorType errorType, final String message) {
        if (ended) {
            throw new IllegalStateException("AdSession is finished");
        }
        SessionValidator.checkNotNull(errorType, "Error type is null");
        SessionValidator.checkNotEmpty(message, "Message is null");
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isEnded() {
        return ended;
    }

    public boolean isReadyForEvents() {
        return started && !ended;
    }

    public boolean isVisibilityReady() {
        return adView.get() != null;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }

    public AdSessionConfiguration getConfiguration() {
        return configuration;
    }
}
