/*
 * Mutable holder for one AdRequestConfig; both constructors leave it null and do not keep the
 * MiscUtils argument.
 */
package app.core2;

import app.util2.MiscUtils;

public final class RequestBuilderHolder implements Marker8 {
    public AdRequestConfig builder;

    public RequestBuilderHolder() {
    }

    public RequestBuilderHolder(MiscUtils miscUtils) {
    }
}
