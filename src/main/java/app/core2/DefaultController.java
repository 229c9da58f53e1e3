package app.core2;

import app.util2.MiscUtils;

public final class DefaultController extends MessageBuilder implements DescriptorSource {
    public DefaultController() {
        super(SessionConfig.getDefaultInstance());
    }

    public DefaultController(MiscUtils miscUtils) {
        super(SessionConfig.getDefaultInstance());
    }
}
