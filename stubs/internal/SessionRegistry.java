// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (the sessions
// alive, and those started). The first session started starts the volume and app-state watchers.
package internal;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import adsession.AdSessionImpl;

public final class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();

    public final Collection<AdSessionImpl> sessions = Collections.synchronizedList(new ArrayList<AdSessionImpl>());
    public final Collection<AdSessionImpl> activeSessions =
            Collections.synchronizedList(new ArrayList<AdSessionImpl>());

    private SessionRegistry() {
    }

    public Collection<AdSessionImpl> getSessions() {
        return Collections.unmodifiableCollection(new ArrayList<>(sessions));
    }

    public boolean hasActiveSessions() {
        return !activeSessions.isEmpty();
    }

    /**
     * Counts the session as started. The first one starts the watchers from the context of its ad view (or web
     * view); a session with neither while none runs is not watched.
     */
    public void activate(AdSessionImpl session) {
        if (!hasActiveSessions()) {
            View view = session.getAdView() != null ? session.getAdView() : session.timing.getWebView();
            if (view == null) {
                return;
            }
            Context context = view.getContext();
            VolumeController.getInstance().start(context);
            AppStateTracker.instance.observing = true;
            AppStateTracker.instance.inForeground = true;
        }
        activeSessions.add(session);
    }
}
