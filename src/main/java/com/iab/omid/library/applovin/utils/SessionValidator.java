/*
 * Static precondition checks that throw before an ad session or its inputs are used: state
 * problems raise IllegalStateException and bad arguments raise IllegalArgumentException, with most
 * messages taken from StringTable. The session checks only read the AdSession's started, ended,
 * ready and attachment state and change none of it, so a caller runs whichever check matches the
 * call it is about to make.
 */
package com.iab.omid.library.applovin.utils;

import android.text.TextUtils;

import com.iab.omid.library.applovin.Omid;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;

public class SessionValidator {
    public static void ensureOmidActive() {
        if (!Omid.isActive()) {
            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
        }
    }

    /**
     * Checks run in order, so Owner.NONE is reported first; for example owner NATIVE with
     * creativeType DEFINED_BY_JAVASCRIPT fails the second check, while owner JAVASCRIPT passes
     * whatever the two types are.
     */
    public static void validateCreative(Owner owner, CreativeType creativeType, ImpressionType impressionType) {
        if (owner == Owner.NONE) {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        } else if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        } else if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException(StringTable.StringDecoder.decode("", ""));
        }
    }

    /**
     * Started is tested before ended, so a session that was never started fails as not started
     * even if it also reports ended.
     */
    public static void validateSession(AdSession adSession) {
        checkStarted(adSession);
        checkNotEnded(adSession);
    }

    public static void checkNotNull(Object object, String errorMessage) {
        if (object == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * A null string throws NullPointerException from length() instead of the given error; a string
     * exactly maxLength long passes.
     */
    public static void checkMaxLength(String string, int maxLength, String error) {
        if (string.length() > maxLength) {
            throw new IllegalArgumentException(error);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, so either throws.
     */
    public static void checkNotEmpty(String string, String errorMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void checkNotEnded(AdSession adSession) {
        if (adSession.isEnded()) {
            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
        }
    }

    public static void checkNotStarted(AdSession adSession) {
        if (adSession.isStarted()) {
            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
        }
    }

    private static void checkStarted(AdSession adSession) {
        if (!adSession.isStarted()) {
            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
        }
    }

    public static void checkReadyForEvents(AdSession adSession) {
        if (!adSession.isReadyForEvents()) {
            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
        }
    }

    public static void checkVisibilityReady(AdSession adSession) {
        if (!adSession.isVisibilityReady()) {
            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
        }
    }

    /**
     * Fails once the state publisher holds a primary attachment; checkPublisherNotSet below makes
     * the same test on the secondary attachment.
     */
    public static void checkPublisherUnset(AdSession adSession) {
        if (adSession.getAdSessionStatePublisher().getPrimaryAttachment() != null) {
            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
        }
    }

    public static void checkPublisherNotSet(AdSession adSession) {
        if (adSession.getAdSessionStatePublisher().getSecondaryAttachment() != null) {
            throw new IllegalStateException(StringTable.StringDecoder.decode("", ""));
        }
    }
}
