/*
 * Message builder preset with the default SessionConfigProto instance; both constructors start
 * from that same default.
 */
package app.core2;

import app.util2.MiscUtils;

public final class DefaultController extends MessageBuilder implements DescriptorSource {
    public DefaultController() {
        super(SessionConfigProto.getDefaultInstance());
    }

    public DefaultController(MiscUtils miscUtils) {
        super(SessionConfigProto.getDefaultInstance());
    }
}
