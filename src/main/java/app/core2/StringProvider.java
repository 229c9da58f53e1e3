/*
 * Returns the global session id for kind 0, the display string of the Holder held in source for
 * kind 1, and null for any other kind.
 */
package app.core2;

import app.remote2.SessionHolder;

/**
 * Provides the session id or the display string of a {@link Holder}.
 */
public final
class StringProvider
        implements Provider3 {

    public final Object source;

    public final int kind;

    public
    StringProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public
    Object get() {
        switch (this.kind) {
            case 0: {
                // This branch ignores source; the id comes from SessionHolder.INSTANCE and goes
                // through CodecUtil.checkNotNull before it is returned.
                String sessionId = SessionHolder.INSTANCE.sessionId;
                CodecUtil.checkNotNull(sessionId);
                return sessionId;
            }
            case 1:
                return ((Holder) this.source).displayString;
            default:
                return null;
        }
    }
}
