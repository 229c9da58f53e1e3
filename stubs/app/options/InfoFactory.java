// Stands in for the ad SDK's native ad options that its request builder names in app.options (a package the project
// doesn't carry): the corner its ad-choices badge goes to, its video options and whether image assets come as their
// addresses only, as the publisher left them (defaults).
package app.options;

import app.remote2.ConsentParams;

public final class InfoFactory {
    public final int gravity;
    public final ConsentParams consentParams;
    public final boolean uriOnly;

    public InfoFactory(Builder builder) {
        this.gravity = builder.gravity;
        this.consentParams = builder.consentParams;
        this.uriOnly = builder.uriOnly;
    }

    /** Native ad options as set one by one; the badge goes top right, no video options, images loaded, unless told. */
    public static final class Builder {
        public int gravity = 1;
        public ConsentParams consentParams;
        public boolean uriOnly;
    }
}
