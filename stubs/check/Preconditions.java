// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (its argument
// and session-state checks).
package check;

import adsession.AdSessionImpl;
import adsession.ImpressionOwner;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkStarted(AdSessionImpl session) {
        if (!session.started) {
            throw new IllegalStateException("session not started");
        }
        checkNotFinished(session);
    }

    public static void checkNotFinished(AdSessionImpl session) {
        if (session.finished) {
            throw new IllegalStateException("session finished");
        }
    }

    /** Only a session whose impression the native code owns takes native ad events. */
    public static void checkAdEventsOwner(AdSessionImpl session) {
        if (session.sessionContext.impressionOwner != ImpressionOwner.NATIVE) {
            throw new IllegalStateException("impression is not owned by the native code");
        }
    }
}
