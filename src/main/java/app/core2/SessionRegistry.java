package app.core2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The measurement sessions of the process: activeSessions holds each session from its creation,
 * pendingSessions each one once it has started; both drop a session when it finishes.
 */
public final class SessionRegistry {
    public static final SessionRegistry INSTANCE = new SessionRegistry();

    public final ArrayList activeSessions = new ArrayList();
    public final ArrayList pendingSessions = new ArrayList();

    /** Every session not finished yet. */
    public final Collection getSessions() {
        return Collections.unmodifiableCollection(this.activeSessions);
    }

    /** The sessions that have started. */
    public final Collection getActiveSessions() {
        return Collections.unmodifiableCollection(this.pendingSessions);
    }

    /** Whether any session has started and not finished. */
    public final boolean hasSessions() {
        return this.pendingSessions.size() > 0;
    }
}
