// Stands in for the ad SDK's native ad options that its request builder names in app.options (a package the project
// doesn't carry): the corner its ad-choices badge goes to and its video options, as the publisher left them (defaults).
package app.options;

import app.remote2.ConsentParams;

public final class InfoFactory {
    public final int gravity;
    public final ConsentParams consentParams;

    public InfoFactory(Builder builder) {
        this.gravity = builder.gravity;
        this.consentParams = builder.consentParams;
    }

    /** Native ad options as set one by one; the badge goes top right and no video options are set unless told. */
    public static final class Builder {
        public int gravity = 1;
        public ConsentParams consentParams;
    }
}
