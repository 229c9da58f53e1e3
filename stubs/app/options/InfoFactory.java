// Stands in for the ad SDK's native ad options that its request builder names in app.options (a package the project
// doesn't carry): the corner its ad-choices badge goes to, its video options and whether image assets come as their
// addresses only, its version, media aspect ratio, image orientation, image flags and swipe settings, as the publisher
// left them (defaults).
package app.options;

import app.remote2.ConsentParams;

public final class InfoFactory {
    public final int gravity;
    public final ConsentParams consentParams;
    public final boolean uriOnly;
    public final int level;
    public final int source;
    public final int type;
    public final boolean personalized;
    public final boolean restricted;
    public final int limit;
    public final boolean verified;

    public InfoFactory(Builder builder) {
        this.gravity = builder.gravity;
        this.consentParams = builder.consentParams;
        this.uriOnly = builder.uriOnly;
        this.level = builder.level;
        this.source = builder.source;
        this.type = builder.type;
        this.personalized = builder.personalized;
        this.restricted = builder.restricted;
        this.limit = builder.limit;
        this.verified = builder.verified;
    }

    /** Native ad options as set one by one; the badge goes top right, no video options, images loaded, unless told. */
    public static final class Builder {
        public int gravity = 1;
        public ConsentParams consentParams;
        public boolean uriOnly;
        public int level;
        public int source;
        public int type;
        public boolean personalized;
        public boolean restricted;
        public int limit;
        public boolean verified;
    }
}
