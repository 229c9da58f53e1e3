package app.core2;

import app.util2.MiscUtils;

public final class RequestBuilderHolder implements RequestContainer {
    public AdRequestConfig builder;

    public RequestBuilderHolder() {
    }

    public RequestBuilderHolder(MiscUtils miscUtils) {
    }
}
